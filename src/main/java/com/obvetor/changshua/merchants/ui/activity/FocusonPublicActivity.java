/*
 * Shows a follow screen whose one action copies a fixed text to the system clipboard and then
 * tries to open another app's launcher activity by its package and class name. The title bar is
 * styled in code, and its left button closes the screen. The copy always happens and is confirmed
 * first. Opening the other app is a separate step whose failure only shows a message.
 */
package com.obvetor.changshua.merchants.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.util.ToastUtils2;

/**
 * 关注公众号
 */
public class FocusonPublicActivity extends BaseActivity {

    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.ly_copy)
    public LinearLayout ly_copy;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The status bar colour is set here because getLayoutId runs during setup, before
        // initView. It is the same colour resource that initView uses for the title bar
        // background.
        getWindow().setStatusBarColor(getResources().getColor(R.color.wechat_green));
        return R.layout.activity_focuson_public;
    }


    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setBackgroundResource(R.color.wechat_green);
        titlebarView.setTitleColor(getResources().getColor(R.color.title_white));
        titlebarView.setTitle("关注公众号");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Bound to the copy row only, through the binder's debounced listener. The switch has just
     * that one case.
     */
    @OnClick(R.id.ly_copy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_copy:

                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", "示例商户服务");
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The toast comes before the launch attempt, so the copy is confirmed even when
                // the app then fails to open.
                ToastUtils2.show(FocusonPublicActivity.this, "复制成功!");
                try {
                    // This is an explicit launcher Intent that names the package and activity
                    // directly. NEW_TASK starts that app in its own task, not on top of this
                    // screen.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    //分享的目标是微信
                    String packageAndroid = "com.tencent.mm";
                    String uriAndroid = "com.tencent.mm.ui.LauncherUI";
                    ComponentName comp = new ComponentName(packageAndroid, uriAndroid);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(comp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils2.show(FocusonPublicActivity.this, "检查到您手机没有安装微信，请安装后使用该功能");
                }
                break;

        }

    }
}
