/*
 * Runs the account page. SettingsPresenter loads the account binding, coupon and wallet totals and
 * the latest app version on first load, on pull-to-refresh and on EventBus updates, and the
 * results come back through the MerchantInfoView callbacks that fill the views. The account type,
 * certify status and terminal status saved by showBound decide where taps on the certification and
 * real-name items lead. A picked avatar returns in onActivityResult, is compressed into the app
 * image directory and uploaded, and its URL is then sent with a PUT; onComplete shows the stored
 * URL in the avatar view. The manualCheck flag separates user-started update checks, which show
 * the update dialog and result toasts, from background ones.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import com.lzy.okrx2.adapter.ObservableBody;
import io.reactivex.Observable;
import com.lzy.okgo.request.PutRequest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GUploadModel;
import com.obvetor.changshua.merchants.model.torredor.GCopunosNumModel;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.ui.activity.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.RealnameinformationActivity;
import com.obvetor.changshua.merchants.ui.activity.VerifiedActivity;
import com.obvetor.changshua.merchants.ui.activity.torredor.TorredorActivity;
import com.obvetor.changshua.merchants.ui.activity.integral.IntegralActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.AboutUsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.AgreementActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.FeedbackActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.SettingsActivity;
import com.obvetor.changshua.merchants.ui.activity.wallet.WalletActivity;
import com.obvetor.changshua.merchants.R;

import api.merchant.ApiUrls;
import api.merchant.BareResponseConvert;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PhotoPickDialog;
import app.ui.dialog.UpdateDialog;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.listeners.ApkDownloadCheck;
import app.ui.listeners.BindEventClick;
import app.ui.listeners.CallServiceListener;
import app.ui.listeners.DownloadCallback;
import app.ui.listeners.PermissionDialogCallback;
import app.ui.listeners.UserDismissClick;
import app.ui.listeners.UserExitDialogListener;
import app.ui.listeners.UserScrollListener;
import app.presenter.home.upload.AvatarUploadObserver;
import app.presenter.home.upload.ModifySuccessObserver;
import app.presenter.home.upload.SettingsPresenter;
import app.merchant.client.common.mvp.view.MerchantInfoView;
import app.ui.helper.AmountFormatter;
import app.ui.helper.DismissDialogClick;
import app.ui.helper.IntentBuilder;
import app.ui.helper.PermissionUtils;
import app.util.ToastUtils2;
import app.ui.helper.VerifiedDialogClick;
import app.common.AppUtils;
import app.util.text.StringUtils;
import lib.download.ApkDownloadHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户界面
 */
public class UserFragment extends BaseFragment implements MerchantInfoView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Certify status used when the server sends none; 0 gives the unverified badge in showBound
     * and sends the real-name item to VerifiedActivity.
     */
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.me_nickname)
    public TextView me_nickname;
    @BindView(R.id.head_img)
    public ImageView headImg;
    @BindView(R.id.copunos_num)
    public TextView copunosNum;
    @BindView(R.id.certification)
    public TextView certification;
    @BindView(R.id.real_name_status)
    public ImageView realNameStatus;
    @BindView(R.id.wallet_num)
    public TextView walletNum;
    @BindView(R.id.me_sn)
    public TextView me_sn;
    @BindView(R.id.integral_num)
    public TextView integralNum;
    @BindView(R.id.verson_name)
    public TextView versonName;
    @BindView(R.id.can_it_be_updated)
    public TextView canItBeUpdated;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Built either by showVersion for a manual check or lazily by showUpdateProgress; showVersion
     * dismisses an existing one before replacing it.
     */
    public UpdateDialog updateDialog = null;
    public String apkPath = "";
    /**
     * True only after a tap on check_update; onRefresh sets it back to false, and the first load
     * leaves it false.
     */
    public boolean manualCheck;
    /**
     * URL of the last uploaded avatar, set by showUploadModel and loaded by onComplete.
     */
    public String imageUrl;
    public PhotoPickDialog photoDialog;
    public ConfirmDialog confirmDialog;
    public ApkDownloadHelper.PermissionRequester loadCallback;
    /**
     * Last non-null version answer; showUpdateProgress reads it when no update dialog exists yet,
     * so it must have been set before then.
     */
    public GVerson versionInfo;
    /**
     * Copied from showBound and 0 before it runs; a certification tap at that point falls to the
     * terminal branch and, with terminalStatus also 0, opens AddTerminalActivity.
     */
    public int accountType;
    public int terminalStatus;
    /**
     * A slash, a millisecond timestamp and ".jpg", appended to cacheDir to name the compressed
     * avatar.
     */
    public String fileName;
    /**
     * Kept so that the userStatusUpdate event can dismiss the bind dialog.
     */
    public Dialog bindDialog;
    /**
     * Set together with accountType in showBound, so account type 4 always has it available.
     */
    public BoundBean boundInfo;
    public String apkName = "";
    // -1 until the merchant info has been loaded
    public int certifyStatus = -1;
    public LocalMedia selectedMedia = new LocalMedia();
    public String cacheDir = "";

    /**
     * Shows a bold, single-button confirm dialog with the given message. Any dialog already held
     * in confirmDialog is dismissed first so that only one stays open, and UserExitDialogListener
     * receives the button clicks.
     */
    public static void showTipDialog(UserFragment fragment, String msg) {
        ConfirmDialog oldDialog = fragment.confirmDialog;
        if (oldDialog != null) {
            oldDialog.dialog.dismiss();
        }
        fragment.confirmDialog = new ConfirmDialog(fragment.getActivity(), msg, false, true, "确定");
        fragment.confirmDialog.setOnBtnOnClickListener(new UserExitDialogListener(fragment));
        TextView messageView = fragment.confirmDialog.messageView;
        // Bolding is skipped when the dialog has no message view.
        if (messageView != null) {
            messageView.getPaint().setFakeBoldText(true);
        }
        fragment.confirmDialog.dialog.show();
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        getActivity();
        // -1 is Activity.RESULT_OK; other result codes, and a null first pick, are ignored.
        if (i2 == -1 && PictureSelector.obtainMultipleResult(intent).get(0) != null) {
            this.selectedMedia = (LocalMedia) PictureSelector.obtainMultipleResult(intent).get(0);
            // Request code 188 uploads the compressed path with the flag false. Code 909 takes the
            // compressed path, else the cut path, else the original, with the flag true. Any other
            // code does nothing.
            switch (i) {
                case 188:
                    String compressPath = this.selectedMedia.getCompressPath();
                    compressAndUpload(compressPath, false);
                    return;
                case 909:
                    if (this.selectedMedia.isCompressed()) {
                        compressAndUpload(this.selectedMedia.getCompressPath(), true);
                    } else if (this.selectedMedia.isCut()) {
                        compressAndUpload(this.selectedMedia.getCutPath(), true);
                    } else {
                        compressAndUpload(this.selectedMedia.getPath(), true);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Compresses the chosen image into the app image directory, bounded by 80dp converted to
     * pixels in both dimensions, then uploads it. The upload runs on the io scheduler and
     * AvatarUploadObserver receives the answer on the main thread. Any exception is printed and
     * shown as a toast with its message.
     */
    public final void compressAndUpload(String str, boolean z) {
        try {
            this.cacheDir = AppUtils.getImageDir(getActivity());
            File file = new File(this.cacheDir);
            // The directory is created if it is missing, so the compressor has somewhere to write.
            if (!file.exists()) {
                file.mkdirs();
            }
            // e.g. a cacheDir of "/data/img" and a clock of 12345 give the path
            // "/data/img/12345.jpg".
            this.fileName = "/" + System.currentTimeMillis() + ".jpg";
            int dpToPx = AppUtils.dp2px(getActivity(), 80.0f);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.cacheDir);
            stringBuilder.append(this.fileName);
            AppUtils.compressImage(str, stringBuilder.toString(), (float) dpToPx, (float) dpToPx, z);
            // The upload is skipped silently if compression produced no file.
            if (new File(this.cacheDir + this.fileName).exists()) {
                SettingsPresenter settingsPresenter = (SettingsPresenter) presenter;
                ApiUrls.uploadImage(this.cacheDir + this.fileName).compose(RxSchedulersHelper.io_main()).subscribe(new AvatarUploadObserver(settingsPresenter));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.show(getActivity(), StringUtils.createBuilder("上传失败！").append(e.getMessage()).toString());
        }
    }

    /**
     * Most items simply start an activity through IntentBuilder; customer service, certification,
     * avatar, real-name and the update check each have their own handling.
     */
    @OnClick({R.id.feedback, R.id.check_update, R.id.customer_service, R.id.agreement, R.id.about_us, R.id.head_img, R.id.settings, R.id.real_name,
            R.id.certification, R.id.card_coupons, R.id.integral, R.id.wallet})
    public void onClick(View view) {
        int certifyStatus2;
        IntentBuilder targetClass;
        switch (view.getId()) {
            case R.id.about_us:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = AboutUsActivity.class;
                targetClass.start();
                return;
            case R.id.agreement:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = AgreementActivity.class;
                targetClass.start();
                return;
            case R.id.customer_service:
                // Replaces any confirm dialog still held so that two never stack;
                // CallServiceListener handles the new dialog's buttons.
                if (confirmDialog != null) {
                    confirmDialog.dialog.dismiss();
                }
                confirmDialog = new ConfirmDialog(getActivity(), "400-000-0000", false, false, "取消", "立即拨打");
                confirmDialog.setOnBtnOnClickListener(new CallServiceListener(this, false));
                confirmDialog.dialog.show();
                return;
            // Branches on accountType from showBound. Type 3 shows a verify prompt, 5 opens
            // BasicDataActivity and 4 shows the bind dialog. Any other type opens
            // AddTerminalActivity only while terminalStatus is 0 and otherwise does nothing.
            case R.id.certification:
                if (accountType == 3) {
                    FragmentActivity activity = getActivity();
                    Dialog dialog2 = new Dialog(activity, R.style.PlainDialog);
                    View inflate = View.inflate(activity, R.layout.dialog_verify_tip, null);
                    dialog2.setContentView(inflate);
                    // Not cancelable, so only its buttons close it: cancel dismisses it through
                    // DismissDialogClick, and confirm goes to VerifiedDialogClick.
                    dialog2.setCancelable(false);
                    Window window = dialog2.getWindow();
                    window.setGravity(17);
                    window.setWindowAnimations(R.style.DialogScaleAnimation);
                    window.setLayout(-2, -2);
                    dialog2.show();
                    ((TextView) inflate.findViewById(R.id.dialog_content)).setText("您还未实名认证，请先实名认证");
                    TextView textView = (TextView) inflate.findViewById(R.id.cancel);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.confirm);
                    textView2.setText("去认证");
                    textView2.setOnClickListener(new VerifiedDialogClick(dialog2, activity));
                    textView.setOnClickListener(new DismissDialogClick(dialog2));
                    return;
                } else if (accountType == 5) {
                    targetClass = IntentBuilder.from(getActivity());
                    targetClass.targetClass = BasicDataActivity.class;
                    targetClass.start();
                    return;
                } else if (accountType == 4) {
                    // boundInfo is non-null here because accountType can only become 4 inside
                    // showBound, which stores the bean at the same time.
                    BoundBean boundBean = this.boundInfo;
                    FragmentActivity activity2 = getActivity();
                    bindDialog = new Dialog(activity2, R.style.PlainDialog);
                    View inflate2 = View.inflate(activity2, R.layout.dialog_bind_business, null);
                    bindDialog.setContentView(inflate2);
                    bindDialog.setCancelable(false);
                    // The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px screen,
                    // and -2 (wrap content) as its height.
                    StringUtils.setDialogWindow(bindDialog, 17, R.style.DialogScaleAnimation).setLayout((int) (((double) AppUtils.getScreenWidth(getActivity())) * 0.9d), -2);
                    bindDialog.show();
                    ((TextView) inflate2.findViewById(R.id.company_name)).setText(boundBean.getBusinessName());
                    ((TextView) inflate2.findViewById(R.id.business_code_text)).setText(boundBean.getDmCode());
                    TextView textView3 = (TextView) inflate2.findViewById(R.id.cancel);
                    ((TextView) inflate2.findViewById(R.id.confirm)).setOnClickListener(new BindEventClick(boundBean));
                    textView3.setOnClickListener(new UserDismissClick(this));
                    return;
                } else {
                    if (terminalStatus == 0) {
                        targetClass = IntentBuilder.from(getActivity());
                        targetClass.targetClass = AddTerminalActivity.class;
                        targetClass.start();
                    }
                    return;
                }
            case R.id.card_coupons:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = TorredorActivity.class;
                targetClass.start();
                return;
            case R.id.feedback:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = FeedbackActivity.class;
                targetClass.start();
                return;
            case R.id.head_img:
                // Changing the avatar starts with a request for camera and storage permissions;
                // PermissionDialogCallback receives the result.
                PermissionUtils.requestPermissions(getActivity(), new PermissionDialogCallback(this), "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            case R.id.integral:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = IntegralActivity.class;
                targetClass.start();
                return;
            case R.id.real_name:
                // -1 means showBound has not run yet, so the user is asked to pull to refresh; 0
                // opens VerifiedActivity, and any other status opens RealnameinformationActivity.
                certifyStatus2 = this.certifyStatus;
                if (certifyStatus2 == -1) {
                    ToastUtils2.show(getActivity(), "请下拉刷新重新获取数据！");
                    return;
                } else if (certifyStatus2 == 0) {
                    targetClass = IntentBuilder.from(getActivity());
                    targetClass.targetClass = VerifiedActivity.class;
                    targetClass.start();
                    return;
                } else {
                    targetClass = IntentBuilder.from(getActivity());
                    targetClass.targetClass = RealnameinformationActivity.class;
                    targetClass.start();
                    return;
                }
            case R.id.settings:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = SettingsActivity.class;
                targetClass.start();
                return;
            case R.id.check_update:
                // Set before loading so that showVersion and showVersionError treat the answer as
                // user-requested and give visible feedback.
                this.manualCheck = true;
                ((SettingsPresenter) this.presenter).loadVersion();
                return;
            case R.id.wallet:
                targetClass = IntentBuilder.from(getActivity());
                targetClass.targetClass = WalletActivity.class;
                targetClass.start();
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so events reach the fragment until it is
        // destroyed.
        EventBus.getDefault().register(this);
        this.loadCallback = new DownloadCallback(this);
        this.refreshLayout.setColorSchemeResources(R.color.main_blue, R.color.title_white);
        this.refreshLayout.setOnRefreshListener(this);
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new UserScrollListener(this));
        this.versonName.setText(AppUtils.getAppVersionName(getActivity()));
        // The loading dialog stays up until hideLoading is called.
        showLoadingDialog("正在加载...");
    }

    /**
     * On the first load manualCheck is still false, so a newer version only shows the update
     * badge, not the dialog.
     */
    @Override
    public void loadData() {
        ((SettingsPresenter) this.presenter).bindCard(AppUtils.getString("userName"));
        ((SettingsPresenter) this.presenter).loadVersion();
        ((SettingsPresenter) this.presenter).loadCouponNumber();
    }

    /**
     * Delivered on the main thread. userStatusUpdate closes any bind dialog and reloads the
     * binding, torredorStatusUpdate reloads the coupon numbers, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        if (eventMessage.getType().equals("userStatusUpdate")) {
            Dialog dialog = this.bindDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ((SettingsPresenter) this.presenter).bindCard(AppUtils.getString("userName"));
        } else if (eventMessage.getType().equals("torredorStatusUpdate")) {
            ((SettingsPresenter) this.presenter).loadCouponNumber();
        }
    }

    @Override
    public void onComplete() {
        // Shows the avatar URL saved by showUploadModel, caching both the original and the
        // transformed image on disk.
        Glide.with(getActivity()).load(this.imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.headImg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Cleared so that a refresh-triggered version answer neither opens the update dialog nor
        // shows the latest-version or no-newer-version toast.
        this.manualCheck = false;
        ((SettingsPresenter) this.presenter).bindCard(AppUtils.getString("userName"));
        ((SettingsPresenter) this.presenter).loadCouponNumber();
        ((SettingsPresenter) this.presenter).loadVersion();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * A null bean changes nothing. Otherwise the bean and its status fields are stored for
     * onClick, then the badge and certification label are set from them.
     */
    @Override
    public void showBound(BoundBean boundBean) {
        int intValue;
        if (boundBean != null) {
            if (!TextUtils.isEmpty(boundBean.getHeadIcon())) {
                Glide.with(getActivity()).load(boundBean.getHeadIcon()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(this.headImg);
            }
            this.boundInfo = boundBean;
            boundBean.getDmCode();
            // A missing status counts as DEFAULT_INT, so certifyStatus is no longer -1 once
            // showBound has received a bean.
            if (boundBean.getCertifyStatus() == null) {
                intValue = DEFAULT_INT;
            } else {
                intValue = boundBean.getCertifyStatus().intValue();
            }
            this.certifyStatus = intValue;
            this.accountType = boundBean.getType();
            this.terminalStatus = boundBean.getTerminalStatus();
            this.me_nickname.setText(boundBean.getPhone());
            this.certification.setVisibility(View.VISIBLE);
            // Cleared on every load, so the SN line appears only for a bound terminal.
            this.me_sn.setText("");
            // The badge is unverified when the status is 0 or the account type is 3, and verified
            // otherwise; e.g. type 4 with status 1 shows verified and the merchant-binding label.
            if (this.certifyStatus == 0) {
                this.realNameStatus.setBackgroundResource(R.mipmap.realname_unverified);
            } else {
                this.realNameStatus.setBackgroundResource(R.mipmap.realname_verified);
            }
            if (this.accountType == 3) {
                this.realNameStatus.setBackgroundResource(R.mipmap.realname_unverified);
            } else if (this.accountType == 5) {
                this.certification.setText("商户注册");
            } else if (this.accountType == 4) {
                this.certification.setText("绑定商户");
            } else {
                // For types other than 3, 4 and 5, the nickname switches from the phone number to
                // the business name when one exists.
                if (TextUtils.isEmpty(boundBean.getBusinessName())) {
                    this.me_nickname.setText(boundBean.getPhone());
                } else {
                    this.me_nickname.setText(boundBean.getBusinessName());
                }
                // A terminalStatus of 0 shows the terminal-binding label; any other value hides
                // the label and shows the SN instead.
                if (this.terminalStatus == 0) {
                    this.certification.setText("绑定终端");
                } else {
                    this.certification.setVisibility(View.GONE);
                    this.me_sn.setText(StringUtils.createBuilder("机具SN：").append(boundBean.getSn()).toString());
                }
            }
        }
    }

    @Override
    public void showCopunosNum(GCopunosNumModel gCopunosNumModel) {
        // The amount is formatted by AmountFormatter behind a yuan sign, and the card count is
        // followed by the unit 张.
        this.walletNum.setText(StringUtils.createBuilder("¥").append(AmountFormatter.format(gCopunosNumModel.getAmount())).toString());
        this.copunosNum.setText(gCopunosNumModel.getCardNum() + "张");
    }

    @Override
    public void showUploadModel(GUploadModel gUploadModel) {
        // Code 1 means success: the new image URL is stored and sent as headIcon in a PUT carrying
        // the saved cookie, and ModifySuccessObserver handles the answer on the main thread. Any
        // other code shows the server's message.
        if (gUploadModel.getCode().intValue() == 1) {
            this.imageUrl = gUploadModel.getData().getImgUrl();
            String headIcon = this.imageUrl;
            SettingsPresenter settingsPresenter = (SettingsPresenter) presenter;
            String url = ApiUrls.versionInfoUrl;
            ((Observable) ((PutRequest) ((PutRequest) ((PutRequest) new PutRequest<>(url)
                    .headers("cookie", AppUtils.getString("cookie"))).params("headIcon", headIcon, new boolean[0]))
                    .converter(new BareResponseConvert())).adapt(new ObservableBody()))
                    .compose(RxSchedulersHelper.io_main()).subscribe(new ModifySuccessObserver(settingsPresenter));
            return;
        }
        ToastUtils2.show(App.context, gUploadModel.getMessage());
    }

    @Override
    public void showFlag(Boolean bool) {
        // Posted through RefreshRunnable rather than set directly, so the spinner changes on the
        // UI thread.
        this.refreshLayout.post(new RefreshRunnable(this, bool));
    }

    @Override
    public void showCouponNumError(String str) {
        // A failed coupon load only stops the spinner; its message is not shown.
        this.refreshLayout.post(new RefreshRunnable(this, Boolean.FALSE));
    }

    @Override
    public void showMessage(String str) {
        ToastUtils2.show(getActivity(), str);
    }

    @Override
    public void showVersionError(String str) {
        // The no-newer-version message is shown only for a manual check, and every other error is
        // always shown; e.g. a pull-to-refresh that gets that message stays silent.
        if (!"没有最新版本".equals(str) || this.manualCheck) {
            ToastUtils2.show(App.context, str);
        }
    }

    @Override
    public void showBoundError(String str) {
    }

    @Override
    public void showUploadError(String str) {
        ToastUtils2.show(App.context, str);
    }

    @Override
    public BasePresenter createPresenter() {
        return new SettingsPresenter();
    }

    /**
     * Shows download progress. If no update dialog exists, one is built from versionInfo with an
     * empty notes list and shown before the first value, and apkPath is refreshed from
     * versionInfo. An existing dialog just receives the value.
     */
    public final void showUpdateProgress(float f) {
        boolean isHasLocalApk = false;
        UpdateDialog updateDialog2 = this.updateDialog;
        if (updateDialog2 == null) {
            this.apkPath = this.versionInfo.getPath();
            ArrayList<VersonDTO> arrayList = new ArrayList<>();
            this.updateDialog = new UpdateDialog(getActivity(), arrayList, this.versionInfo.getUpdateType(), R.style.DialogStyle);
            isHasLocalApk = true;
        }
        if (isHasLocalApk) {
            this.updateDialog.show();
        }
        this.updateDialog.updateProgress(f);
    }

    /**
     * 显示版本
     *
     * @param gVerson
     */
    @Override
    public void showVersion(GVerson gVerson) {
        // Ignores null. Compares the installed versionCode with the server's versionNo; if the
        // installed code can't be read it stays 0, so any positive server number counts as newer.
        // A newer version shows the update badge and, only for a manual check, the update dialog.
        // Otherwise the badge is hidden, and a manual check gets a latest-version toast.
        if (gVerson != null) {
            this.versionInfo = gVerson;
            Context activity = getActivity();
            int versionCode = 0;
            try {
                versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                // the installed version stays 0 when it can't be read
            }
            if (versionCode < gVerson.getVersionNo().intValue()) {
                canItBeUpdated.setVisibility(View.VISIBLE);
                if (manualCheck) {
                    String versionName = gVerson.getVersionName();
                    String versionDescription = gVerson.getVersionDescription();
                    apkPath = gVerson.getPath();
                    ArrayList<VersonDTO> arrayList = new ArrayList<VersonDTO>();
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    // The release notes are split on "&" into one line each; e.g. "Fix
                    // login&Faster" gives two lines.
                    if (versionDescription.contains("&")) {
                        for (int i = 0; i < versionDescription.split("&").length; i++) {
                            arrayList2.add(versionDescription.split("&")[i]);
                        }
                    } else {
                        arrayList2.add(versionDescription);
                    }
                    VersonDTO versonDTO = new VersonDTO();
                    versonDTO.setVersonName(versionName);
                    versonDTO.setMsg(arrayList2);
                    arrayList.add(versonDTO);
                    // Any previous dialog is dismissed and dropped, so only one update dialog is
                    // on screen.
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                    updateDialog = new UpdateDialog(getActivity(), arrayList, gVerson.getUpdateType(), R.style.DialogStyle);
                    arrayList2.get(0);
                    // ApkDownloadCheck handles the dialog's confirm button.
                    updateDialog.setYesOnclickListener(new ApkDownloadCheck(this));
                    updateDialog.show();
                    return;
                }
                return;
            }
            canItBeUpdated.setVisibility(View.GONE);
            if (manualCheck) {
                ToastUtils2.show(App.context, "当前已是最新版本!");
            }
        }
    }
}
