/*
 * Settings screen whose four actions go through one click handler: a logout confirmation dialog,
 * the password change screen, a customer-service dialog for account cancellation, and the
 * advertising screen. Each dialog is kept in a field. The service dialog is dismissed before a new
 * one is built, so repeated taps leave only one of them on screen.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import app.common.AppUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.AdvertisingActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.dialog.ConfirmDialog;
import app.mine.listeners.CallConfirmListener;
import app.mine.listeners.DismissDialogClickListener;
import app.mine.listeners.LogoutClickListener;
import app.ui.base.BasePresenter;
import app.presenter.home.upload.SubmitPresenter;
import app.ui.helper.IntentBuilder;
import app.util.text.StringUtils;

public class SettingsActivity extends BaseActivity {
    /**
     * Replaced on every logout click.
     */
    public Dialog dialog;
    public ConfirmDialog serviceDialog;

    @BindView(R.id.title)
    public TitlebarView titlebarView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SubmitPresenter();
    }

    /**
     * Dispatches on the clicked view id; the binding class routes all four ids to this method.
     */
    @OnClick({R.id.BtnLogout,R.id.updataPass,R.id.ServiceTerminal,R.id.Advertising})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BtnLogout:
                // Not cancelable, so the back key leaves the dialog open and only its buttons act.
                dialog = new Dialog(this, R.style.DialogCromstyle);//this为当前页面的Context
                //设置要显示的视图
                View dialogView = View.inflate(this,R.layout.dialog_logout, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                // Centered and 90% of the screen width, so a 1080 px screen gives 972 px, with the
                // height wrapping its content.
                StringUtils.setDialogWindow(dialog, Gravity.CENTER, R.style.dialogWindowAnim)
                        .setLayout((int) (AppUtils.getScreenWidth(activity) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                TextView BtnPublic =  dialogView.findViewById(R.id.BtnPublic);
                TextView confirmLogout =  dialogView.findViewById(R.id.confirmLogout);

                // The confirm button goes to LogoutClickListener and the cancel button to
                // DismissDialogClickListener; both receive this activity.
                confirmLogout.setOnClickListener(new LogoutClickListener(this));
                BtnPublic.setOnClickListener(new DismissDialogClickListener(this));
                break;
            case R.id.updataPass: {
                    // Sets the target class, then starts it.
                    IntentBuilder builder = IntentBuilder.from(this);
                    builder.targetClass = UpdataPassActivity.class;
                    builder.start();
                break;
            }
            case R.id.ServiceTerminal:
                // Closes the previous service dialog before a new one is built.
                if (serviceDialog!=null){
                    serviceDialog.dialog.dismiss();
                }
                serviceDialog = new ConfirmDialog(activity,"如需注销，请联系客服\n400-000-0000",false,false,"取消","立即拨打");
                // CallConfirmListener handles the button presses of this dialog.
                serviceDialog.setOnBtnOnClickListener(new CallConfirmListener(this,false));
                serviceDialog.dialog.show();
                break;
            case R.id.Advertising: {
                IntentBuilder builder = IntentBuilder.from(this);
                builder.targetClass = AdvertisingActivity.class;
                builder.start();

                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Uses the same id as the bound field, so this yields the same view.
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {}
        });
    }
}
