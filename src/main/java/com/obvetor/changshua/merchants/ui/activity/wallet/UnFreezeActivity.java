/*
 * Shows one unfreeze activity and lets the merchant claim it. The presenter delivers a
 * GUnFreezeModel to showUnfreeze, which stores the id, state, accumulated amount and threshold in
 * fields and draws the progress, colours and labels from them. The receive button reads those same
 * fields to choose between a toast and a POST claim request. The screen registers on EventBus in
 * initView and unregisters in onDestroy. While it is registered, the "reflashFreeze" string that
 * UnFreezeHistoryActivity posts when it closes makes it reload.
 */
package com.obvetor.changshua.merchants.ui.activity.wallet;

import com.lzy.okgo.request.PostRequest;
import io.reactivex.Observable;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.wave.MultiWaveHeader;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.wallet.GUnFreezeModel;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.wallet.listener.DialogCancelListener;
import app.wallet.listener.DialogDismissListener;
import app.merchant.core.main.ui.activity.wallet.UnFreezeAnimatorListener;
import app.wallet.listener.UnFreezeRefreshListener;
import app.wallet.listener.UnFreezeStopRefreshTask;
import app.merchant.client.common.mvp.view.UnfreezeView;
import app.ui.helper.AmountFormatter;
import app.ui.helper.LogUtils;
import app.ui.helper.IntentBuilder;
import app.ui.base.BasePresenter;
import app.merchant.client.common.mvp.presenter.wallet.UnfreezePresenter;
import app.merchant.client.common.mvp.presenter.wallet.ReceiveObserver;
import api.merchant.ApiUrls;
import api.merchant.ReceiveModelConverter;
import app.util.text.StringUtils;
import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnFreezeActivity extends BaseActivity implements UnfreezeView {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.unfreeze_refresh)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.waveHeader)
    public MultiWaveHeader waveHeader;
    @BindView(R.id.progressMax)
    public ImageView progressMax;
    @BindView(R.id.activityImg)
    public ImageView activityImg;
    @BindView(R.id.activityTv)
    public TextView activityTv;
    @BindView(R.id.cumulativeMonery)
    public TextView cumulativeMonery;
    @BindView(R.id.envelopeMonery)
    public TextView envelopeMonery;
    @BindView(R.id.cumulativeMoneryTv)
    public TextView cumulativeMoneryTv;
    @BindView(R.id.envelopeMoneryTv)
    public TextView envelopeMoneryTv;
    @BindView(R.id.envelopeMoneryTv2)
    public TextView envelopeMoneryTv2;
    @BindView(R.id.cumulativeTransactionsTotal)
    public TextView cumulativeTransactionsTotal;
    @BindView(R.id.cumulativeTransactionsTotalType)
    public TextView cumulativeTransactionsTotalType;
    @BindView(R.id.deadlineTime)
    public TextView deadlineTime;
    @BindView(R.id.receive)
    public TextView receive;


    public static final int DEFAULT_INDEX = 0;
    /**
     * The animators are fields rather than locals so that onDestroy can pause them. Each
     * showAmount call replaces all six.
     */
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator bounceScaleXAnimator;
    public ObjectAnimator bounceScaleYAnimator;

    /**
     * This is the last state from the server. A state of 0 or 1 renders as running and any other
     * value renders as ended. A state of 2 makes the receive click return at once.
     */
    public int state;
    /**
     * Sent unencoded as the activityId query parameter of the claim request.
     */
    public String freezeId;

    /**
     * Both amounts stay 0.0 until the first showUnfreeze. onClick compares them to decide whether
     * to toast or to send the claim.
     */
    public double transAmount=0.00;
    public double thawAmountThreshold=0.00;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfreeze;
    }

    @Override
    public BasePresenter createPresenter() {
        return new UnfreezePresenter();
    }

    @Override
    public void showUnfreeze(GUnFreezeModel bean) {
        freezeId = bean.getId();
        state = bean.getState();
        transAmount =bean.getTransAmount();
        thawAmountThreshold = bean.getThawAmountThreshold();
        // The fill ratio is accumulated amount over threshold, e.g. 400 / 500 gives 0.8 and 600 /
        // 500 gives 1.2. A zero threshold with a positive amount gives Infinity. The next step
        // clamps both of those over-range values to 1.
        float amount = (float) (transAmount / thawAmountThreshold);
        LogUtils.debug("amount=" + amount);
        if (amount > 1) {
            amount = 1f;
        }
        // A ratio at or above 0.7 switches both total labels to title_white. Below that, they use
        // plain_white and text_secondary.
        cumulativeTransactionsTotal.setTextColor(getResources().getColor(amount >= 0.7 ? R.color.title_white : R.color.plain_white));
        cumulativeTransactionsTotalType.setTextColor(getResources().getColor(amount >= 0.7 ? R.color.title_white : R.color.text_secondary));
        cumulativeMonery.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.amount_red : R.color.text_primary));
        envelopeMonery.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.amount_red : R.color.text_primary));
        cumulativeMoneryTv.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.text_secondary : R.color.text_primary));
        envelopeMoneryTv.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.text_secondary : R.color.text_primary));
        envelopeMoneryTv2.setTextColor(getResources().getColor(state == 0 || state == 1 ? R.color.text_secondary : R.color.text_primary));
        // A ratio of exactly 1, including a clamped one, is passed as 0.99f. Any other ratio is
        // passed unchanged, together with 2000.
        waveHeader.b(amount == 1 ? amount - 0.01f : amount, 2000);
        receive.setBackgroundResource(state == 0 || state == 1 ? R.drawable.shape_home_20 : R.drawable.shape_color6_20);
        activityImg.setBackgroundResource(state == 0 || state == 1 ? R.mipmap.unfreeze_activity_running : R.mipmap.unfreeze_activity_ended);
        activityTv.setText(state == 0 || state == 1 ? "活动进行中" : "活动已结束");
        cumulativeMonery.setText(AmountFormatter.format(thawAmountThreshold) + "元");
        envelopeMonery.setText("最高" + AmountFormatter.format(bean.getMaxAmount()) + "元");
        cumulativeTransactionsTotal.setText(AmountFormatter.format(transAmount));
        // Every hyphen in the effective time becomes a dot. A null time from the model would throw
        // here.
        deadlineTime.setText("截止时间：" + bean.getThawEffectiveTime().replaceAll("-", "."));
    }

    @Override
    public void hideLoading() {
        // Only dismisses the custom dialog and does not touch the pull-to-refresh spinner, which
        // onUnfreezeDone stops.
        dismissCustomDialog();
    }

    @Override
    public void showAmount(double amount) {
        String amountText = AmountFormatter.format(amount);
        // The dialog is not cancelable, so back presses do not close it. Only the two listeners
        // below receive the dialog and can act on it.
        Dialog dialog = new Dialog(activity, R.style.PlainDialog);
        View view = View.inflate(activity, R.layout.dialog_unfreeze_receive, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.DialogScaleAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView amountTv = view.findViewById(R.id.amount_tv);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        TextView receive = view.findViewById(R.id.receive);
        ImageView cancelImg = view.findViewById(R.id.cancelImg);
        // The font is loaded from assets on every call. It is the same file that initView applies
        // to cumulativeTransactionsTotal.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        amountTv.setTypeface(font);//使用字体
        amountTv.setText(amountText);
        cancelImg.setOnClickListener(new DialogCancelListener(dialog));
        receive.setOnClickListener(new DialogDismissListener(dialog));
        // 设置属性动画
        rotationAnimator = ObjectAnimator.ofFloat(relativeLayout, "rotationY", 0.5f, 360f);
        scaleXAnimator = ObjectAnimator.ofFloat(relativeLayout, "scaleX", .10f, .70f);
        scaleYAnimator = ObjectAnimator.ofFloat(relativeLayout, "scaleY", .10f, .70f);
        alphaAnimator = ObjectAnimator.ofFloat(relativeLayout, "alpha", 0, 0.2f, 0.4f, 0.6f, 0.8f, 1);
        bounceScaleXAnimator = ObjectAnimator.ofFloat(relativeLayout, "scaleX", .70f, 1.1f, 1f, 1.1f, 1f);
        bounceScaleYAnimator = ObjectAnimator.ofFloat(relativeLayout, "scaleY", .70f, 1.1f, 1f, 1.1f, 1f);

        // The bounce set starts scale at 0.70, where the first set leaves it, then goes through
        // 1.1 and 1 twice over 1500 ms. It is not started here but handed to
        // UnFreezeAnimatorListener.
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(bounceScaleXAnimator).with(bounceScaleYAnimator);
        animatorSet2.setDuration(1500);

        // Rotation from 0.5 to 360 degrees about Y, scale from 0.10 to 0.70, and alpha from 0 to 1
        // all run together. The set's 1000 ms duration is applied to every child.
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(rotationAnimator).with(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet1.setDuration(1000);
        animatorSet1.start();

        // The listener is attached after start(), so only callbacks fired after this line reach
        // it.
        animatorSet1.addListener(new UnFreezeAnimatorListener(this, animatorSet2));
    }


    @Override
    public void showLoading(String title) {
        showCustomDialog(title);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.s(activity, errorMsg);
    }


    @Override
    public void initView() {
        // Registration must pair with the unregister in onDestroy. The first load passes true;
        // every later reload in this class passes false.
        EventBus.getDefault().register(this);
        ((UnfreezePresenter) presenter).loadUnfreeze(true);
        refreshLayout.setColorSchemeResources(R.color.main_blue, R.color.title_white);
        // The refresh listener gets the activity itself. The spinner is stopped through
        // onUnfreezeDone.
        refreshLayout.setOnRefreshListener(new UnFreezeRefreshListener(this));
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        cumulativeTransactionsTotal.setTypeface(font);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Opens the history screen. When that screen is destroyed it posts
                // "reflashFreeze", which EventMessage turns into a reload here.
                IntentBuilder builder = IntentBuilder.from(activity);
                builder.targetClass = UnFreezeHistoryActivity.class;
                builder.start();

            }
        });
    }

    @Override
    public void onUnfreezeDone() {
        // Posting to the view's queue runs the stop task on the UI thread, whatever thread calls
        // this.
        refreshLayout.post(new UnFreezeStopRefreshTask(this));
    }

    @OnClick({R.id.receive})
    public void onClick(View v) {
        if (v.getId() == R.id.receive) {
            // In state 2 the click is ignored without any toast.
            if (state == 2) {
                return;
            }
            // Equality counts as enough. For example, 300 against 500 shows the toast, while 500
            // against 500 sends the claim.
            if (transAmount < thawAmountThreshold) {
                ToastUtils.s(activity, "累计交易金额不足，暂无法领取！");
            } else {
                // The POST carries the stored "cookie" string as a header and parses the response
                // with ReceiveModelConverter. The io_main composer is applied before
                // ReceiveObserver subscribes with this presenter.
                UnfreezePresenter unfreezePresenter = (UnfreezePresenter) presenter;
                String url = ApiUrls.receiveUnfreezeAmountUrl + "?activityId=" + freezeId;
                ((Observable) StringUtils.toObservable((PostRequest) ((PostRequest) new PostRequest<>(url)
                        .headers("cookie", AppUtils.getString("cookie"))).converter(new ReceiveModelConverter())))
                        .compose(RxSchedulersHelper.io_main()).subscribe(new ReceiveObserver(unfreezePresenter));

            }

        }
    }

    @Override
    public void onDestroy() {
        // Each animator is non-null only if showAmount ran. It is paused and then dropped.
        super.onDestroy();
        if (rotationAnimator != null) {
            rotationAnimator.pause();
            rotationAnimator = null;
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.pause();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.pause();
            scaleYAnimator = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.pause();
            alphaAnimator = null;
        }
        if (bounceScaleXAnimator != null) {
            bounceScaleXAnimator.pause();
            bounceScaleXAnimator = null;
        }
        if (bounceScaleYAnimator != null) {
            bounceScaleYAnimator.pause();
            bounceScaleYAnimator = null;
        }
        // The post happens while this activity is still registered, so EventMessage receives it
        // too. It has no effect there, since only "reflashFreeze" triggers a reload.
        EventBus.getDefault().post("reflashIncome");//发送事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads with the non-initial flag, the same call EventMessage makes.
     */
    @Override
    public void onReceiveDone() {
        ((UnfreezePresenter) presenter).loadUnfreeze(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String result) {
        // Runs on the main thread. Any string other than "reflashFreeze" is ignored.
        if (result.equals("reflashFreeze")) {
            ((UnfreezePresenter) presenter).loadUnfreeze(false);
        }
    }

}
