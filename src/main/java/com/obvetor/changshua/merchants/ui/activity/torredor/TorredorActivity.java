/*
 * Hosts a two-tab coupon screen in which a sliding tab strip is tied to a ViewPager holding a
 * usable-coupon fragment and an unusable-coupon fragment. The activity acts as its own page
 * listener and enlarges the selected tab's title. When destroyed, it posts a torredorStatusUpdate
 * message on the default EventBus for any subscriber.
 */
package com.obvetor.changshua.merchants.ui.activity.torredor;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.obvetor.changshua.merchants.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseEndFragment;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class TorredorActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public TorredorUseFragment useFragment;
    public TorredorUseEndFragment useEndFragment;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_torredor;
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setTitle("卡券");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        useFragment = new TorredorUseFragment();
        useEndFragment = new TorredorUseEndFragment();


        // The activity registers as page listener so that onPageSelected restyles the titles on
        // every page switch.
        viewpager.setOnPageChangeListener(this);
        mytab.setTextsize(17);
        ArrayList<Fragment> objects = new ArrayList<>();
        // The fragments are added in the same order as the title array below: index 0 is the
        // usable list and index 1 the unusable one.
        objects.add(useFragment);
        objects.add(useEndFragment);
        mytab.setViewPager(viewpager, new String[]{"可使用 ", "不可用 "}, TorredorActivity.this, objects);
        // The starting sizes match page 0 being selected, with 16 for the selected title and 15
        // for the other, the same rule that onPageSelected applies.
        mytab.getTitleView(0).setTextSize(16f);
        mytab.getTitleView(1).setTextSize(15f);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The message is posted after super.onDestroy, each time this screen is destroyed.
        EventBus.getDefault().post(new EventMessage("torredorStatusUpdate"));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Both titles are reset to 15 and then the selected one is enlarged; for example,
        // selecting page 1 leaves title 0 at 15 and sets title 1 to 16.
        mytab.getTitleView(0).setTextSize(15f);
        mytab.getTitleView(1).setTextSize(15f);
        mytab.getTitleView(i).setTextSize(16f);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
