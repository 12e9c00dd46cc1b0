/*
 * Runs the merchant app's home screen. It shows the day's amount and count, a notice marquee and
 * an image banner, and it sends each account-related tile tap through a bound-status check before
 * opening the matching screen. Requests go out through MerchantApi, and observers bound to
 * HomePresenter2 pass the replies back into the HomeView callbacks, which update views or open
 * dialogs. The pendingAction and isBindPending fields carry state from a tap or a finished bind to
 * the later showBound or showVerifyStatus reply. onResume may start a version check whose reply
 * chains into a bindAccount request; shouldCheckUpdate stops that chain from repeating.
 */
package com.obvetor.changshua.merchants.ui.fragment;

import io.reactivex.Observable;
import com.lzy.okgo.request.GetRequest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxResultHelper;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.BannerData;
import com.obvetor.changshua.merchants.model.DataModel;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.model.GDoubleRecordModel;
import com.obvetor.changshua.merchants.model.GNoticeModel;
import com.obvetor.changshua.merchants.model.GVerifyStatusModel;
import com.obvetor.changshua.merchants.model.NoticeDTO;
import com.obvetor.changshua.merchants.model.mine.GVerson;
import com.obvetor.changshua.merchants.model.mine.VersonDTO;
import com.obvetor.changshua.merchants.model.pojo.BasicDataBean;
import com.obvetor.changshua.merchants.model.pojo.BoundBean;
import com.obvetor.changshua.merchants.model.pojo.HomeBean;
import com.obvetor.changshua.merchants.model.pojo.LivingBean;
import com.obvetor.changshua.merchants.model.pojo.MessageBean;
import com.obvetor.changshua.merchants.ui.activity.AddTerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import com.obvetor.changshua.merchants.ui.activity.FocusonPublicActivity;
import com.obvetor.changshua.merchants.ui.activity.MagneticActivity;
import com.obvetor.changshua.merchants.ui.activity.MerchantsActivity;
import com.obvetor.changshua.merchants.ui.activity.MyDebitCardManageActivity;
import com.obvetor.changshua.merchants.ui.activity.TerminalActivity;
import com.obvetor.changshua.merchants.ui.activity.TradingCardpageActivity;
import com.obvetor.changshua.merchants.ui.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.qa.FAQActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.marqueeview.MarqueeView;
import com.umeng.message.PushAgent;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import app.common.AppUtils;
import app.ui.helper.AmountFormatter;
import api.merchant.ApiUrls;
import api.merchant.MerchantApi;
import api.merchant.VerifyStatusConverter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.NoticeDialog;
import app.ui.dialog.UpdateDialog;
import app.storage.PreferenceHelper;
import app.ui.listeners.BannerItemClickListener;
import app.ui.listeners.BindCardClickListener;
import app.ui.listeners.FaceVerifyClickListener;
import app.ui.listeners.HomeDialogClick;
import app.ui.listeners.HomeDialogConfirmListener;
import app.ui.listeners.HomeDialogOkListener;
import app.ui.listeners.HomeDismissClick;
import app.ui.listeners.HomeFragmentRef;
import app.ui.listeners.HomeRefreshHelper;
import app.ui.listeners.HomeScrollListener;
import app.ui.listeners.NestedScrollListener;
import app.ui.listeners.NoticeDismissListener;
import app.ui.listeners.OpenBasicDataClick;
import app.ui.listeners.OpenVerifiedClick;
import app.ui.listeners.PerfectInfoClickListener;
import app.ui.listeners.PushRegisterCallback;
import app.ui.listeners.TipDialogClickListener;
import app.ui.listeners.UpdateYesClickListener;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.torredor.presenter.BasicDataObserver;
import app.torredor.presenter.DoubleRecordObserver;
import app.torredor.presenter.VerifyStatusObserver;
import app.torredor.presenter.VersionObserver;
import app.torredor.presenter.HomeDataModelObserver;
import app.torredor.presenter.HomeBeanObserver;
import app.torredor.presenter.HomeBeanStateObserver;
import app.torredor.presenter.HomeLivingObserver;
import app.torredor.presenter.HomePresenter2;
import app.merchant.client.common.mvp.view.HomeView;
import app.util.FlashlightUtils;
import app.ui.helper.IntentBuilder;
import app.ui.helper.LogUtils;
import app.module.common.core.utils.StatusBarUtils;
import app.util.ToastUtils2;
import app.util.text.StringUtils;
import lib.download.ApkDownloadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so the presenter can push results into these callbacks, and
 * OnRefreshListener so a swipe calls onRefresh.
 */
public class HomeFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned 0 in the static initializer below, the same value pendingAction holds when no tile
     * is waiting.
     */
    public static final int ACTION_NONE;
    /**
     * Device fee from the last verify-status reply, formatted into the willing dialog text and
     * into stored depositAmount.
     */
    public double depositAmount;
    /**
     * Device serial from the verify-status reply; when it is empty, the status-6 flow stops with a
     * toast instead of fetching basic data.
     */
    public String snCode;
    /**
     * Set true after a successful bind so that the bindAccount round trip started there skips the
     * notice request; showBound and showVerifyStatus clear it again.
     */
    public boolean isBindPending;
    @BindView(R.id.nestScroview)
    public NestedScrollView nestScroview;
    /**
     * Only one tip dialog is kept; showTipDialog dismisses the previous one before storing its
     * replacement here.
     */
    public ConfirmDialog tipDialog;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(R.id.business_information)
    public LinearLayout business_information;
    @BindView(R.id.bussion_name)
    public TextView bussion_name;
    @BindView(R.id.card_certification)
    public LinearLayout card_certification;
    @BindView(R.id.eyes_img)
    public ImageView eyes_img;
    @BindView(R.id.home_replace_1)
    public ImageView home_replace_1;
    @BindView(R.id.home_replace_2)
    public ImageView home_replace_2;
    @BindView(R.id.home_replace_3)
    public ImageView home_replace_3;
    @BindView(R.id.home_replace_4)
    public ImageView home_replace_4;
    @BindView(R.id.home_replace_5)
    public ImageView home_replace_5;
    @BindView(R.id.home_replace_6)
    public ImageView home_replace_6;
    @BindView(R.id.leiji_money)
    public IconFontTextView leiji_money;
    @BindView(R.id.leiji_num)
    public IconFontTextView leiji_num;
    @BindView(R.id.looperview)
    public MarqueeView looperview;
    @BindView(R.id.ly_home_to_earnings)
    public LinearLayout ly_home_to_earnings;
    @BindView(R.id.ly_operationguide)
    public LinearLayout ly_operationguide;
    @BindView(R.id.ly_top)
    public LinearLayout ly_top;
    @BindView(R.id.attentionLin)
    public LinearLayout attentionLin;
    @BindView(R.id.terminal_information)
    public LinearLayout terminal_information;
    @BindView(R.id.title_name)
    public TextView title_name;
    @BindView(R.id.tradingcard_management)
    public LinearLayout tradingcard_management;
    /**
     * Cached day totals, so refreshAmountVisibility can restore the real figures after they were
     * masked with ****.
     */
    public String dayAmount = "0.00";
    public int dayCount = 0;
    /**
     * Toggled by the eye icon; when false, refreshAmountVisibility hides the amount and count.
     */
    public boolean canSeePassword = true;
    public ApkDownloadHelper.PermissionRequester refreshHelper;
    /**
     * Rebuilt from each successful banner reply and passed to the pager's refreshData.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Titles shown in the marquee, in the same order as the message list, so a marquee position is
     * also a data index.
     */
    public ArrayList<String> marqueeItems = new ArrayList<>();
    /**
     * Liveness image from the camera result, Base64 text without line breaks, sent with the living
     * upload.
     */
    public String livingImageBase64 = "";
    /**
     * Download path taken from the newest version reply when an update dialog is shown.
     */
    public String apkPath = "";
    public String placeholderText = "";
    public UpdateDialog updateDialog = null;
    /**
     * onResume asks for the app version only while this is true; a version, error or notice reply
     * sets it false, and only an update type of 2 sets it back to true.
     */
    public boolean shouldCheckUpdate = true;
    public List<NoticeDTO> noticeList = null;
    /**
     * Identity values from the basic-data reply, reused by the willing-identity request and the
     * liveness upload in onActivityResult.
     */
    public String commissary = "";
    public String accountNum = "";
    /**
     * Order number and app id from the willing-identity reply; showDoubleRecord checks both for
     * emptiness before showing the willing dialog.
     */
    public String merchantOrderNo = "";
    public String platformMerchantId = "";
    public String idCardFrontUrl;
    /**
     * Last bound-status reply. showVerifyStatus reads it, and it is only reached after showBound
     * has stored a type-2 reply here.
     */
    public BoundBean boundBean;
    /**
     * Push registration id, read after the push agent starts and sent through uploadDeviceToken.
     */
    public String pushRegistrationId;
    // Screen to open once the bound status is known: 1 merchant info, 2 terminal, 3 settlement card, 4 trading card
    public int pendingAction = 0;
    /**
     * Bind dialog from a type-4 bound reply, kept so showDataModel can close it when binding
     * succeeds.
     */
    public Dialog bindDialog;
    /**
     * The notice popup currently shown, if any; showNotice dismisses it before making a new one so
     * that popups do not stack.
     */
    public NoticeDialog noticeDialog;
    @BindView(R.id.settlement_management)
    public LinearLayout settlement_management;

    static {
        ACTION_NONE = 0;
    }

    @Override
    public void showMessageY(String msg) {
    }

    /**
     * Static helper that takes the fragment as an argument. It dismisses any old tip dialog,
     * builds a one-button confirm dialog with the given message, wires TipDialogClickListener,
     * bolds the message text when the view exists, and shows it.
     */
    public static void showTipDialog(HomeFragment homeFragment, String msg) {
        ConfirmDialog confirmDialog = homeFragment.tipDialog;
        if (confirmDialog != null) {
            confirmDialog.dialog.dismiss();
        }
        ConfirmDialog confirmDialog2 = new ConfirmDialog(homeFragment.getActivity(), msg, false, true, "确定");
        homeFragment.tipDialog = confirmDialog2;
        confirmDialog2.setOnBtnOnClickListener(new TipDialogClickListener(homeFragment));
        TextView textView = homeFragment.tipDialog.messageView;
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
        }
        homeFragment.tipDialog.dialog.show();
    }

    /**
     * Receives events on the main thread. A "bind" event carries a merchant id in its message and
     * starts the code-bound check. A "reflashThem" event reapplies the theme colours. Any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        if (event.getType().equals("bind")) {
            HomePresenter2 p = (HomePresenter2) this.presenter;
            String merchantId = event.getMsg();
            Objects.requireNonNull(p);
            // The reply goes to HomeDataModelObserver, which holds the presenter.
            MerchantApi.checkDmCodeBound(merchantId).compose(RxSchedulersHelper.io_main()).subscribe(new HomeDataModelObserver(p));
            return;
        } else if (event.getType().equals("reflashThem")) {
            applyTheme();
        }
    }

    /**
     * Only failures are shown; a code of 1 passes silently.
     */
    @Override
    public void showMessageBean(MessageBean messageBean) {
        if (messageBean.getCode() != 1) {
            ToastUtils2.show(getActivity(), messageBean.getMessage());
        }
    }

    /**
     * Fills the header and day totals from the home reply. A null or empty business name falls
     * back to the app name, and an empty amount shows 0.00. The values are cached for later
     * masking.
     */
    @Override
    public void showHome(HomeBean data) {
        this.eyes_img.setImageResource(R.mipmap.eye_open);
        if (data.getBusinessName() != null && !data.getBusinessName().equals("")) {
            this.bussion_name.setText(data.getBusinessName());
            this.title_name.setText(data.getBusinessName());
        } else {
            this.bussion_name.setText(R.string.app_name);
            this.title_name.setText(R.string.app_name);
        }
        if (data.getDayAmount() == null || data.getDayAmount().equals("")) {
            this.leiji_money.setText("0.00");
        } else {
            this.leiji_money.setText(data.getDayAmount());
        }
        // An empty amount becomes "0.00", the same fallback the text view received above, so
        // unmasking later shows identical text.
        this.dayAmount = TextUtils.isEmpty(data.getDayAmount()) ? "0.00" : data.getDayAmount();
        this.dayCount = data.getDayCount();
        this.leiji_num.setText(String.valueOf(this.dayCount));
        data.getTerminalStatus();
        // Runs last so a hidden state wins: if the amounts are masked, the text just set is
        // replaced by **** and the eye icon is corrected.
        refreshAmountVisibility();
    }

    /**
     * A code of 1 means the bind worked. Any other code shows the server message.
     */
    @Override
    public void showDataModel(DataModel data) {
        if (data.getCode().intValue() == 1) {
            Dialog dialog = this.bindDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Tells other subscribers that the user status changed before the follow-up bound
            // check starts.
            EventBus.getDefault().post(new EventMessage("userStatusUpdate"));
            ToastUtils2.show(getActivity(), "绑定成功");
            this.isBindPending = true;
            // With no tile pending and isBindPending set, the bindAccount reply that follows opens
            // no tile screen and skips the notice request.
            this.pendingAction = 0;
            ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
            return;
        }
        ToastUtils2.show(getActivity(), data.getMessage());
    }

    /**
     * On code 1, rebuilds the marquee from the message titles and restarts it. On any other code,
     * shows the server message instead.
     */
    @Override
    public void showMessageList(final MessageBean messageBean) {
        if (messageBean.getCode() == 1) {
            this.marqueeItems.clear();
            // An empty or missing list shows a single placeholder entry so the marquee is never
            // empty.
            if (messageBean.getData() == null || messageBean.getData().size() == 0) {
                this.marqueeItems.add("暂无数据");
            } else {
                for (int i = 0; i < messageBean.getData().size(); i++) {
                    this.marqueeItems.add(messageBean.getData().get(i).getTitle());
                }
            }
            this.looperview.startWithList(this.marqueeItems);
            this.looperview.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // The placeholder entry has no backing data, so taps on it do nothing.
                    if (messageBean.getData() == null || messageBean.getData().size() == 0) {
                        return;
                    }
                    IntentBuilder intentBuilder = IntentBuilder.from(HomeFragment.this.getActivity());
                    // Marquee positions match data indexes because the titles were added in list
                    // order; the title and detail go to the detail screen as extras.
                    String title = messageBean.getData().get(position).getTitle();
                    intentBuilder.getExtras().putString("title", title);
                    String detail = messageBean.getData().get(position).getDetail();
                    intentBuilder.getExtras().putString("details", detail);
                    intentBuilder.targetClass = MessageCenterDetailsActivity.class;
                    intentBuilder.start();
                }
            });
            return;
        }

        ToastUtils2.show(getActivity(), messageBean.getMessage());
    }

    /**
     * Non-1 codes leave the banner as it is. On code 1, the URL list is cleared and filled with
     * one picture URL per entry.
     */
    @Override
    public void showBanner(final BannerData data) {
        if (data.getCode() != 1) {
            return;
        }
        this.bannerUrls.clear();
        // An empty reply returns here without refreshing the pager.
        if (data.getData() == null || data.getData().size() == 0) {
            return;
        }
        for (int i = 0; i < data.getData().size(); i++) {
            this.bannerUrls.add(data.getData().get(i).getPictureUrl());
        }

        ((BannerViewPager) this.banner.setIndicatorSliderGap(BannerUtils.dp2px(4.0f)).setScrollDuration(1000).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0)).setAdapter(new BannerImageAdapter(data)).create();
        this.banner.setIndicatorStyle(4).setIndicatorSliderGap(BannerUtils.dp2px(4.0f)).setIndicatorSlideMode(4).setIndicatorHeight(AppUtils.dp2px(getActivity(), 4.0f)).setIndicatorSliderColor(getActivity().getResources().getColor(R.color.banner_indicator), getActivity().getResources().getColor(R.color.title_white)).setIndicatorSliderWidth(AppUtils.dp2px(getActivity(), 4.0f), AppUtils.dp2px(getActivity(), 10.0f)).refreshData(this.bannerUrls);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Adapter for banner pages, laid out with item_banner. bannerData keeps the whole reply for
     * the click listener's use.
     */
    public class BannerImageAdapter extends BaseBannerAdapter {
        public final HomeFragment homeFragment = HomeFragment.this;
        public BannerData bannerData;

        public BannerImageAdapter(BannerData bannerData) {
            this.bannerData = bannerData;
        }

        @Override
        public void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
            // Items are the URL strings given to refreshData, so this cast holds. Glide shows a
            // flat placeholder colour while loading, on error and for a null URL, and each page's
            // click listener receives its position.
            String url = (String) data;
            Glide.with(holder.itemView).load(url).error(R.color.banner_placeholder).placeholder(R.color.banner_placeholder).fallback(R.color.banner_placeholder).into((ImageView) holder.findViewById(R.id.banner_image));
            holder.itemView.setOnClickListener(new BannerItemClickListener(this, position));
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner;
        }
    }

    /**
     * Supplies the presenter that the base fragment stores in the presenter field; every request
     * here casts that field back to HomePresenter2.
     */
    @Override
    public BasePresenter createPresenter() {
        return new HomePresenter2();
    }

    /**
     * Starts three independent requests: home totals, the marquee messages and the banner. Their
     * callbacks may arrive in any order.
     */
    @Override
    public void loadData() {
        HomePresenter2 zPresenter = (HomePresenter2) this.presenter;
        // Fails at once if the presenter is not created yet, before a request that would later
        // report to it is subscribed.
        Objects.requireNonNull(zPresenter);
        MerchantApi.getHomeData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new HomeBeanObserver(zPresenter));
        ((HomePresenter2) this.presenter).loadMessages();
        ((HomePresenter2) this.presenter).loadBanner();
    }

    /**
     * Any plain message only stops the refresh spinner; the text itself is not shown.
     */
    @Override
    public void showMessage(String msg) {
        showFlag(Boolean.FALSE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Registers for events (undone in onDestroy), wires the scroll and refresh listeners and
     * applies the theme, then sets up push.
     */
    @Override
    @SuppressLint("NewApi")
    public void initView(View view) {
        EventBus.getDefault().register(this);
        this.refreshHelper = new HomeRefreshHelper(this);
        AppUtils.dp2px(getActivity(), 250.0f);
        AppUtils.dp2px(getActivity(), 133.0f);
        this.nestScroview.setOnScrollChangeListener(new NestedScrollListener(this));
        this.refreshLayout.setColorSchemeResources(R.color.main_blue, R.color.title_white);
        this.refreshLayout.setOnRefreshListener(this);
        this.nestScroview.getViewTreeObserver().addOnScrollChangedListener(new HomeScrollListener(this));
        applyTheme();
        // When the privacy flag is already stored, push starts and its registration id is logged
        // and uploaded, ending the method.
        if (PreferenceHelper.getInstance(getActivity()).preferences.getBoolean("privacy_agreement", false)) {
            PushAgent.getInstance(getActivity()).onAppStart();
            String registrationId = PushAgent.getInstance(getActivity()).getRegistrationId();
            this.pushRegistrationId = registrationId;
            LogUtils.debug(StringUtils.createBuilder("*************************").append(this.pushRegistrationId).toString());
            ((HomePresenter2) this.presenter).uploadDeviceToken(this.pushRegistrationId);
            return;
        }
        // Otherwise the flag is written as true, the flashlight helper is initialised, and push
        // registration runs with PushRegisterCallback.
        PreferenceHelper.getInstance(getActivity().getApplicationContext()).preferences.edit().putBoolean("privacy_agreement", true).apply();
        FlashlightUtils.init(getActivity().getApplicationContext());
        PushAgent.getInstance(getActivity().getApplicationContext()).register(new PushRegisterCallback(this));
    }

    /**
     * Shows a non-cancelable, centered dialog explaining the next verification step. Its OK button
     * passes the dialog to FaceVerifyClickListener.
     */
    public final void showWillingDialog() {
        String err;
        // A willingType that is set and not "2" selects the paid-device text, which includes the
        // formatted depositAmount and asks for a willingness recording. Empty or "2" selects the
        // free-device text, which asks for liveness verification.
        if (!TextUtils.isEmpty(AppUtils.getString("willingType")) && !AppUtils.getString("willingType").equals("2")) {
            err = StringUtils.createBuilder("<font color='#333333'>您绑定的终端需一次性支付POS机具款</font>").append(AmountFormatter.format(Double.valueOf(this.depositAmount))).append("元，机具费不予退还，请点击‘<font color='#2F73FF'>去认证</font>’根据引导完成意愿录制，录制成功后在终端完成支付。").toString();
        } else {
            err = "<font color='#333333'>您绑定的终端可免费使用，切勿轻信任何人员收费要求，请点击‘</font><font color='#2F73FF'>去认证</font>’根据引导完成活体认证。";
        }
        Dialog dialog = new Dialog(getActivity(), R.style.PlainDialog);
        View inflate = View.inflate(getActivity(), R.layout.dialog_tip_ok, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        // Gravity 17 is Android's center constant and -2 is WRAP_CONTENT height. The width is 80%
        // of the screen; for example, a 1080 px screen gives 864 px.
        StringUtils.setDialogWindow(dialog, 17, R.style.DialogScaleAnimation).setLayout((int) (AppUtils.getScreenWidth(getActivity()) * 0.8d), -2);
        dialog.show();
        TextView dialog_content = (TextView) inflate.findViewById(R.id.tip_content);
        Button dialog_ok = (Button) inflate.findViewById(R.id.dialog_ok);
        // Html.fromHtml turns the font colour tags into coloured spans.
        dialog_content.setText(Html.fromHtml(err));
        dialog_ok.setOnClickListener(new FaceVerifyClickListener(this, dialog));
    }

    /**
     * Picks light or dark backgrounds for the root, the top bar and the fifth tile by
     * StatusBarUtils.isSecondTheme. It runs at start-up and again on a theme-refresh event.
     */
    public void applyTheme() {
        this.rootView.setBackgroundColor(!StatusBarUtils.isSecondTheme() ? getResources().getColor(R.color.plain_white) : getResources().getColor(R.color.home_background_dark));
        this.ly_top.setBackgroundResource(!StatusBarUtils.isSecondTheme() ? R.drawable.shape_home_toptobottom : R.mipmap.home_top_background_dark);
        this.home_replace_5.setBackgroundResource(!StatusBarUtils.isSecondTheme() ? R.mipmap.home_tile_background : R.mipmap.home_tile_background_dark);
    }

    /**
     * Shows the cached totals when visible; otherwise both fields show **** and the closed-eye
     * icon appears.
     */
    public final void refreshAmountVisibility() {
        LogUtils.debug(StringUtils.createBuilder("isCanSeePwd=").append(this.canSeePassword).toString());
        this.eyes_img.setImageResource(this.canSeePassword ? R.mipmap.eye_open : R.mipmap.eye_closed);
        if (this.canSeePassword) {
            this.leiji_money.setText(this.dayAmount);
            this.leiji_num.setText(String.valueOf(this.dayCount));
            return;
        }
        this.leiji_money.setText("****");
        this.leiji_num.setText("****");
    }

    /**
     * Non-cancelable centered prompt at 90% screen width asking the merchant to complete their
     * information. Confirm passes the dialog and the four values to PerfectInfoClickListener, and
     * cancel goes to HomeDialogClick.
     */
    public final void showPerfectInfoDialog(final String dmCode, final String Subject_Name, final String agentId, final String screenNum) {
        final Dialog dialog = new Dialog(getActivity(), R.style.PlainDialog);
        View inflate = View.inflate(getActivity(), R.layout.dialog_tip_confirm, null);
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(17);
        dialogWindow.setWindowAnimations(R.style.DialogScaleAnimation);
        dialogWindow.setLayout((int) (AppUtils.getScreenWidth(getActivity()) * 0.9d), -2);
        dialog.show();
        TextView dialog_content = (TextView) inflate.findViewById(R.id.dialog_content);
        TextView dialog_cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView dialog_ok = (TextView) inflate.findViewById(R.id.confirm);
        dialog_content.setText("尊敬的商户，为了更好的体验app功能，请进行信息完善！");
        dialog_ok.setText("立即完善");
        dialog_ok.setOnClickListener(new PerfectInfoClickListener(this, dialog, dmCode, Subject_Name, agentId, screenNum));
        dialog_cancel.setOnClickListener(new HomeDialogClick(this, dialog));
    }

    /**
     * Stores commissary, account number and ID-card front URL for the willing request and the
     * later liveness upload.
     */
    @Override
    public void showBasicInfo(BasicDataBean basicDataBean) {
        this.commissary = basicDataBean.getCommissary();
        this.accountNum = basicDataBean.getAccountNum();
        this.idCardFrontUrl = basicDataBean.getIdCardFrontUrl();
        // Paid device: asks the server to verify willing identity with the account, the commissary
        // and the stored snCode, and the reply goes to DoubleRecordObserver. Free device: the
        // loading dialog closes and the willing dialog shows straight away.
        if (!TextUtils.isEmpty(AppUtils.getString("willingType")) && !AppUtils.getString("willingType").equals("2")) {
            HomePresenter2 zPresenter = (HomePresenter2) this.presenter;
            String str = this.accountNum;
            String str2 = this.commissary;
            String merchantCode = AppUtils.getString("snCode");
            Objects.requireNonNull(zPresenter);
            MerchantApi.verifyWillingIdentity(str, str2, merchantCode).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new DoubleRecordObserver(zPresenter));
            return;
        }
        dismissLoadingDialog();
        showWillingDialog();
    }

    /**
     * Stores the verify-status values in app storage, then either starts the status-6 flow or
     * routes the way a type-1 bound reply does.
     */
    @Override
    public void showVerifyStatus(GVerifyStatusModel data) {
        // A willingType of 0 is stored as an empty string, and any other value as its digits; for
        // example, 2 becomes "2".
        AppUtils.putString("willingType", data.getWillingType() != 0 ? "" + data.getWillingType() : "");
        this.depositAmount = data.getDepositAmount();
        this.snCode = data.getSnCode();
        AppUtils.putString("snCode", this.snCode);
        AppUtils.putString("depositAmount", AmountFormatter.format(Double.valueOf(this.depositAmount)));
        // Status 6 clears the pending bind and fetches basic data, whose reply reaches
        // showBasicInfo. The loading dialog stays open unless the serial is empty.
        if (data.getStatus() == 6) {
            this.isBindPending = false;
            if (TextUtils.isEmpty(this.snCode)) {
                dismissLoadingDialog();
                ToastUtils2.show(getActivity(), "机具号为空！");
                return;
            }
            HomePresenter2 zPresenter = (HomePresenter2) this.presenter;
            Objects.requireNonNull(zPresenter);
            MerchantApi.getBasicData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new BasicDataObserver(zPresenter));
            return;
        }
        // Any other status closes the loading dialog and opens the screen for pendingAction 1 to
        // 4. pendingAction is not reset here.
        dismissLoadingDialog();
        if (this.pendingAction == 1) {
            startActivity(new Intent(getActivity(), MerchantsActivity.class));
        } else if (this.pendingAction == 2) {
            // Terminal status 0 opens the add-terminal screen and 1 opens the terminal screen; any
            // other value opens nothing.
            if (this.boundBean.getTerminalStatus().intValue() == 0) {
                startActivity(new Intent(getActivity(), AddTerminalActivity.class));
            } else if (this.boundBean.getTerminalStatus().intValue() == 1) {
                startActivity(new Intent(getActivity(), TerminalActivity.class));
            }
        } else if (this.pendingAction == 3) {
            IntentBuilder intentBuilder = IntentBuilder.from(getActivity());
            intentBuilder.targetClass = MyDebitCardManageActivity.class;
            intentBuilder.start();
        } else if (this.pendingAction == 4) {
            IntentBuilder intentBuilder2 = IntentBuilder.from(getActivity());
            intentBuilder2.targetClass = TradingCardpageActivity.class;
            intentBuilder2.start();
        } else if (this.boundBean.getIsAdditional() == 0) {
            showPerfectInfoDialog(this.boundBean.getDmCode(), this.boundBean.getBusinessName(), this.boundBean.getCommissary(), this.boundBean.getScreenNum());
        } else if (this.isBindPending) {
            this.isBindPending = false;
        } else {
            ((HomePresenter2) this.presenter).loadNotice();
        }
    }

    @Override
    public void showLiving(LivingBean data) {
        ToastUtils2.show(getActivity(), "认证成功!");
    }

    /**
     * Handles the version reply. A null reply, or a server versionNo that is not above the
     * installed versionCode, moves on to bindAccount; otherwise an update dialog is shown.
     */
    @Override
    public void showVersion(final GVerson data) {
        // Cleared first so onResume stops asking; the update-type check below can set it back to
        // true.
        this.shouldCheckUpdate = false;
        if (data == null) {
            ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
            return;
        }
        Context context = getActivity();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // an unreadable package info leaves the version code at 0
        }
        // For example, installed 12 and server 13 shows the dialog, while installed 13 and server
        // 13 falls through to bindAccount. If the package info cannot be read, the installed code
        // stays 0, so any positive server number shows the dialog.
        if (versionCode < data.getVersionNo().intValue()) {
            // Update type 2 keeps shouldCheckUpdate true, so onResume asks again whenever no
            // update dialog is showing.
            this.shouldCheckUpdate = data.getUpdateType().intValue() == 2;
            String versionName = data.getVersionName();
            String versionDis = data.getVersionDescription();
            this.apkPath = data.getPath();
            ArrayList<VersonDTO> mLists = new ArrayList<>();
            ArrayList<String> mNewList = new ArrayList<>();
            // The description is split on & into one line per change. For example, "a&b" gives
            // ["a","b"]; String.split drops trailing empty parts, so "a&" gives ["a"].
            if (versionDis.contains("&")) {
                for (int i = 0; i < versionDis.split("&").length; i++) {
                    mNewList.add(versionDis.split("&")[i]);
                }
            } else {
                mNewList.add(versionDis);
            }
            VersonDTO mVersonDTO = new VersonDTO();
            mVersonDTO.setVersonName(versionName);
            mVersonDTO.setMsg(mNewList);
            mLists.add(mVersonDTO);
            // Any earlier update dialog is dismissed and dropped before the new one is stored, so
            // only one is ever referenced.
            UpdateDialog updateDialog = this.updateDialog;
            if (updateDialog != null) {
                updateDialog.dismiss();
                this.updateDialog = null;
            }
            UpdateDialog updateDialog2 = new UpdateDialog(getActivity(), mLists, data.getUpdateType(), R.style.DialogStyle);
            this.updateDialog = updateDialog2;
            String updateContent = mNewList.get(0);
            updateDialog2.setYesOnclickListener(new UpdateYesClickListener(this));
            this.updateDialog.setNoOnclickListener(new HomeFragmentRef(this));
            this.updateDialog.show();
            return;
        }
        ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
    }

    /**
     * Error text from the version request. The server's no-newer-version message counts as up to
     * date and moves on to bindAccount; any other text is toasted with the application context.
     */
    @Override
    public void showMessageM(String msg) {
        this.shouldCheckUpdate = false;
        if ("没有最新版本".equals(msg)) {
            ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
            return;
        }
        ToastUtils2.show(App.context, msg);
    }

    /**
     * Handles the liveness camera result. Request code 0 is the only one handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result 1 carries the image bytes under "data", and the upload uses the account,
        // commissary and ID-card URL stored by showBasicInfo.
        if (requestCode == 0) {
            if (resultCode == 1) {
                // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
                this.livingImageBase64 = Base64.encodeToString(intent.getByteArrayExtra("data"), 2);
                HomePresenter2 p = (HomePresenter2) this.presenter;
                String str = this.accountNum;
                String str2 = this.commissary;
                String str3 = this.idCardFrontUrl;
                Objects.requireNonNull(p);
                LogUtils.debug("getLiving" + this.livingImageBase64 + " " + this.commissary + " " + this.idCardFrontUrl);
                MerchantApi.uploadLivingIdcard(this.livingImageBase64, str, str2, str3).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new HomeLivingObserver(p));
            } else if (resultCode == 0) {
                ToastUtils2.show(getActivity(), "检测中断");
                ((HomePresenter2) this.presenter).loadNotice();
            } else {
                ToastUtils2.show(getActivity(), "检测失败,请重新活体认证");
                ((HomePresenter2) this.presenter).loadNotice();
            }
        }
    }

    /**
     * Unregisters from the event bus, matching the registration in initView, so a destroyed
     * fragment receives no more events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same three requests as loadData, except that the home reply goes to HomeBeanStateObserver
     * rather than HomeBeanObserver.
     */
    @Override
    public void onRefresh() {
        HomePresenter2 zPresenter = (HomePresenter2) this.presenter;
        Objects.requireNonNull(zPresenter);
        MerchantApi.getHomeData().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new HomeBeanStateObserver(zPresenter));
        ((HomePresenter2) this.presenter).loadMessages();
        ((HomePresenter2) this.presenter).loadBanner();
    }

    /**
     * Asks for the latest version only while shouldCheckUpdate is true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.shouldCheckUpdate) {
            return;
        }
        UpdateDialog updateDialog = this.updateDialog;
        // An update dialog that is already showing blocks a new request, so returning to the
        // screen does not stack a second dialog.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        HomePresenter2 zPresenter = (HomePresenter2) this.presenter;
        Objects.requireNonNull(zPresenter);
        ApiUrls.fetchAppVersion().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new VersionObserver(zPresenter));
    }

    /**
     * Handles taps on the home tiles, the amount area and the eye icon.
     */
    @OnClick({R.id.ly_home_to_earnings, R.id.business_information, R.id.terminal_information, R.id.settlement_management, R.id.tradingcard_management, R.id.card_certification, R.id.ly_operationguide, R.id.attentionLin, R.id.leiji_money, R.id.leiji_num, R.id.eyes_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attentionLin:
                IntentBuilder intentBuilder = IntentBuilder.from(getActivity());
                intentBuilder.targetClass = FocusonPublicActivity.class;
                intentBuilder.start();
                return;
            case R.id.business_information:
                // The merchant, terminal, settlement and trading-card tiles set pendingAction to
                // 1, 2, 3 or 4 and request bindAccount. The screen opens later in showBound or
                // showVerifyStatus, once the account state is known.
                this.pendingAction = 1;
                ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
                return;
            case R.id.card_certification:
                startActivity(new Intent(getActivity(), MagneticActivity.class));
                return;
            case R.id.leiji_money:
            case R.id.leiji_num:
            case R.id.ly_home_to_earnings:
                // Posted as a plain String, so only subscribers that take a String event receive
                // it.
                EventBus.getDefault().post("changeItem");
                return;
            case R.id.eyes_img:
                // Flips masking and redraws at once using the cached totals, so no network call is
                // needed.
                this.canSeePassword = !this.canSeePassword;
                refreshAmountVisibility();
                return;
            case R.id.ly_operationguide:
                IntentBuilder intentBuilder2 = IntentBuilder.from(getActivity());
                intentBuilder2.targetClass = FAQActivity.class;
                intentBuilder2.start();
                return;
            case R.id.terminal_information:
                this.pendingAction = 2;
                ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
                return;
            case R.id.tradingcard_management:
                this.pendingAction = 4;
                ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
                return;
            case R.id.settlement_management:
                this.pendingAction = 3;
                ((HomePresenter2) this.presenter).bindAccount(AppUtils.getString("userName"));
                return;
            default:
                return;
        }
    }

    /**
     * Reply to the willing-identity request. The app id is stored as the platform merchant id and
     * the out trade number as the merchant order number.
     */
    @Override
    public void showDoubleRecord(GDoubleRecordModel data) {
        LogUtils.debug(StringUtils.createBuilder("data=").append(JSON.toJSONString(data)).toString());
        this.platformMerchantId = data.getAppId();
        this.merchantOrderNo = data.getOutTradeNo();
        // Each empty value shows its own toast and stops the flow; only when both are present does
        // the willing dialog appear.
        if (TextUtils.isEmpty(this.platformMerchantId)) {
            ToastUtils2.show(getActivity(), "平台商户号为空！");
        } else if (TextUtils.isEmpty(this.merchantOrderNo)) {
            ToastUtils2.show(getActivity(), "商户订单号为空！");
        } else {
            showWillingDialog();
        }
    }

    /**
     * Sets the refresh spinner on or off.
     */
    @Override
    public void showFlag(final Boolean data) {
        // View.post runs the change on the UI thread, whatever thread the presenter calls from.
        this.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.refreshLayout.setRefreshing(data.booleanValue());
            }
        });
    }

    /**
     * Confirms the willingness step with a toast.
     */
    @Override
    public void onHomeDone() {
        ToastUtils2.show(getActivity(), "意愿性成功！");
    }

    /**
     * Shows the presenter's message text as a toast.
     */
    @Override
    public void showMessageV(String msg) {
        ToastUtils2.show(getActivity(), msg);
    }

    /**
     * Routes the bound-status reply by its type: 1 opens the pending screen or the follow-up, 2
     * queries verify status, 3 asks for real-name verification, 4 offers to bind the business, and
     * 5 opens basic data or a register prompt.
     */
    @Override
    public void showBound(BoundBean boundBean) {
        // Stored before the null check, so a null reply also clears the previous one; in that case
        // only the loading dialog closes.
        this.boundBean = boundBean;
        if (boundBean == null) {
            dismissLoadingDialog();
            return;
        }
        // A merchantId of 0 is stored as an empty string and any other as its digits, for example
        // 1024 becomes "1024". The type-2 request below reads it back.
        AppUtils.putString("merchantId", boundBean.getMerchantId() != 0 ? "" + boundBean.getMerchantId() : "");
        AppUtils.putString("snCode", boundBean.getSn());
        // Type 2 keeps the loading dialog open until showVerifyStatus closes it.
        if (boundBean.getType().intValue() != 2) {
            dismissLoadingDialog();
        }
        // Types other than 1 and 2 drop any pending bind.
        if (boundBean.getType().intValue() != 1 && boundBean.getType().intValue() != 2) {
            this.isBindPending = false;
        }
        // Type 1 opens the pending tile's screen with the same terminal-status rule as
        // showVerifyStatus.
        if (boundBean.getType().intValue() == 1) {
            if (this.pendingAction == 1) {
                startActivity(new Intent(getActivity(), MerchantsActivity.class));
            } else if (this.pendingAction == 2) {
                if (boundBean.getTerminalStatus().intValue() == 0) {
                    startActivity(new Intent(getActivity(), AddTerminalActivity.class));
                } else if (boundBean.getTerminalStatus().intValue() == 1) {
                    startActivity(new Intent(getActivity(), TerminalActivity.class));
                }
            } else if (this.pendingAction == 3) {
                IntentBuilder intentBuilder = IntentBuilder.from(getActivity());
                intentBuilder.targetClass = MyDebitCardManageActivity.class;
                intentBuilder.start();
            } else if (this.pendingAction == 4) {
                IntentBuilder intentBuilder2 = IntentBuilder.from(getActivity());
                intentBuilder2.targetClass = TradingCardpageActivity.class;
                intentBuilder2.start();
            } else if (boundBean.getIsAdditional() == 0) {
                showPerfectInfoDialog(boundBean.getDmCode(), boundBean.getBusinessName(), boundBean.getCommissary(), boundBean.getScreenNum());
                // Returns before the pending bind is cleared, so isBindPending survives the
                // completion prompt.
                return;
            } else if (!this.isBindPending) {
                ((HomePresenter2) this.presenter).loadNotice();
            }
            // Reached after each type-1 branch except the completion prompt.
            this.isBindPending = false;
        } else if (boundBean.getType().intValue() == 2) {
            HomePresenter2 zPresenter = (HomePresenter2) this.presenter;
            String merchantId = AppUtils.getString("merchantId");
            Objects.requireNonNull(zPresenter);
            // Builds the verify-status GET with the merchantId stored above and the stored cookie
            // header. VerifyStatusConverter parses the response, the request is wrapped as an
            // Observable, and the reply goes to VerifyStatusObserver.
            String url = MerchantApi.verifyStatusQueryUrl;
            ((Observable) StringUtils.toObservable((GetRequest) ((GetRequest) ((GetRequest) new GetRequest<>(url).params("merchantId", merchantId, new boolean[0])).headers("cookie", AppUtils.getString("cookie"))).converter(new VerifyStatusConverter()))).compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new VerifyStatusObserver(zPresenter));
        } else if (boundBean.getType().intValue() == 3) {
            FragmentActivity activity = getActivity();
            Dialog dialog = new Dialog(activity, R.style.PlainDialog);
            View dialogView = View.inflate(activity, R.layout.dialog_verify_tip, null);

            dialog.setContentView(dialogView);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setGravity(17);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            // -2 for both dimensions is WRAP_CONTENT, so the dialog sizes to its layout.
            window.setLayout(-2, -2);

            dialog.show();
            ((TextView) dialogView.findViewById(R.id.dialog_content)).setText("您还未实名认证，请先实名认证");
            TextView cancel = dialogView.findViewById(R.id.cancel);
            TextView confirm = dialogView.findViewById(R.id.confirm);
            confirm.setText("去认证");
            confirm.setOnClickListener(new OpenVerifiedClick(dialog, activity));
            cancel.setOnClickListener(new HomeDialogConfirmListener(this, dialog));
        } else if (boundBean.getType().intValue() == 4) {

            // Type 4 shows the business name and code. Confirm passes the bound reply to
            // BindCardClickListener, and cancel goes to HomeDismissClick.
            this.bindDialog = new Dialog(getActivity(), R.style.PlainDialog);
            View dialogView = View.inflate(getActivity(), R.layout.dialog_bind_business, null);
            this.bindDialog.setContentView(dialogView);
            this.bindDialog.setCancelable(false);

            Window window = this.bindDialog.getWindow();
            window.setGravity(17);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            window.setLayout(-2, -2);

            this.bindDialog.show();
            TextView companyName = dialogView.findViewById(R.id.company_name);
            companyName.setText(boundBean.getBusinessName());
            TextView businessCodeText = dialogView.findViewById(R.id.business_code_text);
            businessCodeText.setText(boundBean.getDmCode());
            TextView cancel = dialogView.findViewById(R.id.cancel);
            TextView confirm = dialogView.findViewById(R.id.confirm);
            confirm.setOnClickListener(new BindCardClickListener(this, boundBean));
            cancel.setOnClickListener(new HomeDismissClick(this));
        } else if (boundBean.getType().intValue() == 5) {
            // Type 5 with the merchant tile pending opens the basic-data screen directly. Any
            // other case shows a non-cancelable register prompt whose confirm also leads to basic
            // data.
            if (this.pendingAction == 1) {

                Intent intent = new Intent(getActivity(), BasicDataActivity.class);

                getActivity().startActivity(intent);
                return;
            }

            FragmentActivity activity = getActivity();
            Dialog dialog = new Dialog(activity, R.style.PlainDialog);
            View dialogView = View.inflate(activity, R.layout.dialog_verify_tip, null);

            dialog.setContentView(dialogView);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setGravity(17);
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            window.setLayout(-2, -2);

            dialog.show();
            ((TextView) dialogView.findViewById(R.id.dialog_content)).setText("未注册商户");
            TextView cancel = dialogView.findViewById(R.id.cancel);
            TextView confirm = dialogView.findViewById(R.id.confirm);
            confirm.setText("去注册");
            confirm.setOnClickListener(new OpenBasicDataClick(dialog, activity));
            cancel.setOnClickListener(new HomeDialogOkListener(this, dialog));
        }
    }

    /**
     * Only a code-1 reply is handled.
     */
    @Override
    public void showNotice(GNoticeModel data) {
        if (data.getCode().intValue() != 1) {
            return;
        }
        // Version checks stop even when the notice list turns out empty.
        this.shouldCheckUpdate = false;
        if (data.getData() == null || data.getData().size() == 0) {
            return;
        }
        // Each notice becomes a NoticeDTO built from its pop detail, id, title and detail.
        this.noticeList = new ArrayList<>();
        for (GNoticeModel.DataDTO notice : data.getData()) {
            this.noticeList.add(new NoticeDTO(notice.getPopDetail(), notice.getId(), notice.getTitle(), notice.getId(), notice.getDetail()));
        }
        // Any open notice dialog is dismissed and dropped first, so two popups never stack.
        NoticeDialog noticeDialog = this.noticeDialog;
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            this.noticeDialog = null;
        }
        NoticeDialog noticeDialog2 = new NoticeDialog(getActivity(), this.noticeList, R.style.DialogStyle);
        this.noticeDialog = noticeDialog2;
        noticeDialog2.setNoOnclickListener(new NoticeDismissListener(this));
        // Before the dialog shows, lastLoginTime is cleared; after it shows, unreadAnnouncement is
        // set to 1.
        AppUtils.putString("lastLoginTime", "");
        this.noticeDialog.show();
        AppUtils.putInt("unreadAnnouncement", 1);
    }
}
