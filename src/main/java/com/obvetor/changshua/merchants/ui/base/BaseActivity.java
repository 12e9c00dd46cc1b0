/*
 * Gives each screen its presenter, sets its layout and binds its views, then calls the hook
 * methods in a fixed order. onCreate registers the activity and hands it to the presenter through
 * a weak reference. onDestroy drops that reference so the presenter no longer reaches a destroyed
 * screen. Touch dispatch hides the soft keyboard when a press lands outside the focused EditText.
 * The class also keeps one reusable tip dialog and at most one non-cancelable loading dialog, and
 * offers a click listener that ignores repeated taps.
 */
package com.obvetor.changshua.merchants.ui.base;

import com.obvetor.changshua.merchants.R;
import app.common.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.dialog.ConfirmDialog2;
import app.ui.base.BasePresenter;

import butterknife.ButterKnife;

import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.widget.CustomDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * V is the view type the presenter expects; T is the presenter built by createPresenter and kept
 * in presenter.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AutoLayoutActivity {

    /**
     * Holds the current loading dialog, or null when none is showing; showCustomDialog replaces it
     * and dismissCustomDialog clears it.
     */
    public CustomDialog loadingDialog;
    public Activity activity;
    public T presenter;
    /**
     * Built on the first showTipDialog call and reused after that; later calls only change its
     * message.
     */
    public ConfirmDialog2 tipDialog = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.activities.add(this);
        activity = this;
        // Runs before the presenter exists and before the layout is set, so an override here can
        // use neither the presenter nor bound views.
        initParams();
        //实例化出Presenter
        presenter = createPresenter();
        //如果正确实例化出Presenter,presenter.viewRef为弱引用,里面存储了View
        if (presenter != null) {
            // The presenter gets this view before setContentView, so initView and initData can
            // already use it; if createPresenter returns null, no view is attached.
            presenter.viewRef = new WeakReference(this);
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView because the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    //下面为将Presenter的ViewRef置空的操作
    @Override
    public void onDestroy() {
        super.onDestroy();
        App.activities.remove(this);
        // 解绑presenter中的view
        if (null != presenter) {
            Reference viewRef = presenter.viewRef;
            if (viewRef != null) {
                viewRef.clear();
                presenter.viewRef = null;
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The focused view is read before the press is dispatched, so it is still the view that
        // had focus before this touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and then fall back to onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时
     * 则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside; an EditText
            // at (100, 200) sized 300x50 spans x 100..400 and y 200..250, so a touch at (150, 220)
            // keeps the keyboard and one at (150, 260) hides it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public void dismissCustomDialog() {
        if (null != this.loadingDialog) {
            this.loadingDialog.dismiss();
            // Nulling the field makes repeated calls harmless and lets showCustomDialog build a
            // fresh dialog.
            this.loadingDialog = null;
        }
    }

    public void showTipDialog(String msg) {
        if (tipDialog != null) {
            // A tip that is already showing is closed before its text changes and is shown again
            // below with the new message.
            tipDialog.dialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.messageView.setText(msg);
        } else {
            tipDialog = new ConfirmDialog2(BaseActivity.this, msg);
        }
        // The listener is replaced on every call; confirm passes this activity to
        // AppUtils.openAppSettings and cancel does nothing here.
        tipDialog.setOnBtnOnClickListener(new ConfirmDialog2.ConfirmListener() {
            @Override
            public void onConfirm(View v) {
                AppUtils.openAppSettings(BaseActivity.this);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        tipDialog.dialog.show();
    }

    public Dialog showCustomDialog(String message) {
        // Any previous loading dialog is dismissed first, so only one exists at a time.
        dismissCustomDialog();
        View defined = View.inflate(this, R.layout.dialog_loading, null);
        // A null or empty message keeps whatever text the inflated view already holds.
        if (!TextUtils.isEmpty(message)) {
            TextView view = (TextView) defined.findViewById(R.id.loading_message);
            view.setText(message);
        }
        this.loadingDialog = new CustomDialog(this, defined, R.style.DialogStyle);
        this.loadingDialog.show();
        // The dialog is not cancelable, so it stays until dismissCustomDialog is called.
        loadingDialog.setCancelable(false);
        return this.loadingDialog;
    }


    public abstract int getLayoutId();

    /**
     * 建议把findviewbyId放到这里来做
     */
    public void initView() {

    }

    public void initParams() {

    }

    /**
     * 建议数据相关操作放到这里来做
     */
    public void initData() {

    }

    /**
     * 初始Presenter
     */
    public abstract T createPresenter();

    /**
     * Forwards a click to onSingleClick only if at least MIN_CLICK_DELAY_TIME ms have passed since
     * the last forwarded click; taps at 5000, 5600 and 6100 ms forward the first and third,
     * because a dropped tap does not reset lastClickTime.
     */
    public static abstract class BaseClickListener implements android.view.View.OnClickListener {

        private static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Starting at 0 lets the first click through.
         */
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View v);
    }

}
