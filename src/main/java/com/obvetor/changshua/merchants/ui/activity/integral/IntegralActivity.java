/*
 * Builds its screen from the activity_integral layout, and its only wired behaviour is the title
 * bar: the left tap closes the activity, the right tap does nothing, and no presenter is supplied.
 */
package com.obvetor.changshua.merchants.ui.activity.integral;

import butterknife.BindView;
import com.obvetor.changshua.merchants.R;

import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;

public class IntegralActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    /**
     * Returns null, so this screen has no presenter to load data through.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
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
}
