/*
 * A settings screen with one switch for personalised advertising. The switch shows the stored
 * "isAdvertisement" value, and each toggle writes a new value and passes it to
 * GlobalSetting.setPersonalizedState.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;

import android.widget.CompoundButton;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;
import app.util.ToastUtils2;

public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.switch_btn)
    public SwitchButton switchBtn;
    /**
     * 0 is stored when the switch is on and 1 when it is off.
     */
    public  final static  int DEFAULT_VALUE =0;//默认值
    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void initView() {
        // titlebarView is also assigned here by a direct lookup in the layout.
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The switch is checked only when the stored value equals 0.
        if (AppUtils.getInt("isAdvertisement") == DEFAULT_VALUE){
            switchBtn.setChecked(true);
        }else {
            switchBtn.setChecked(false);
        }

        switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    AppUtils.putInt("isAdvertisement",DEFAULT_VALUE);
                    // The value is read back after writing, so the SDK receives exactly what was
                    // stored: 0 when checked.
                    GlobalSetting.setPersonalizedState(AppUtils.getInt("isAdvertisement"));
                    ToastUtils2.show(activity,"设置成功！");
                }else {
                    // Unchecked stores 1, which is DEFAULT_VALUE plus one.
                    AppUtils.putInt("isAdvertisement",DEFAULT_VALUE+1);
                    GlobalSetting.setPersonalizedState(AppUtils.getInt("isAdvertisement"));
                    ToastUtils2.show(activity,"设置成功！");
                }
            }
        });

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen sends no requests.
        return null;
    }
}
