/*
 * About screen: the app's name and installed version and the service hotline, under a title bar that turns
 * blue once the page is scrolled.
 */
package com.obvetor.changshua.merchants.ui.activity.mine;

import android.os.Build;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.IconFontTextView;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.common.AppUtils;
import app.mine.listeners.AboutUsScrollListener;
import app.mine.listeners.AboutUsTitlebarListener;
import app.module.common.core.utils.StatusBarUtils;
import app.ui.base.BasePresenter;

public class AboutUsActivity extends BaseActivity {
    public TitlebarView titlebarView;
    public NestedScrollView scrollView;
    public IconFontTextView tvReturn;
    public TextView tvTitle;
    public IconFontTextView tvOther;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitle("关于我们");
        titlebarView.setLeftDrawable(R.mipmap.img_arrows_back_white);
        titlebarView.setOnViewClick(new AboutUsTitlebarListener(this));
        scrollView = findViewById(R.id.scrollView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new AboutUsScrollListener(this));
        }
        tvTitle.setText(getString(R.string.app_name) + " V" + AppUtils.getAppVersionName(this));
        tvOther.setText("客服热线：400-000-0000");
    }

    public void onViewClicked() {
        finish();
    }
}
