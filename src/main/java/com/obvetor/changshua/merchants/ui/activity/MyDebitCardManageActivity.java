/*
 * Hosts the settlement management screen as two swipeable tabs, settlement type and settlement
 * card, each backed by its own fragment in a ViewPager driven by a SlidingTabLayout. initView
 * configures the title bar, creates both fragments and hands them, together with their tab titles,
 * to the tab layout. The screen has no presenter of its own.
 */
package com.obvetor.changshua.merchants.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.obvetor.changshua.merchants.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.CardManageFragment;
import com.obvetor.changshua.merchants.ui.fragment.MyDebitCardFragment;
import com.obvetor.changshua.merchants.widget.TitlebarView;

import app.ui.base.BasePresenter;

import java.util.ArrayList;

/**
 * @ClassName MyDebitCardManageActivity
 * @Description 我的结算管理
 */
public class MyDebitCardManageActivity extends BaseActivity {
    @BindView(R.id.title)
    public TitlebarView titlebarView;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Keeps references to the two tab fragments created in initView.
     */
    public CardManageFragment cardManageFragment;
    public MyDebitCardFragment myDebitCardFragment;



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_debit_card_manage;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.back_white);
        titlebarView.setTitle("结算管理");
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // New fragment instances are created on each initView call and handed straight to the tab
        // layout.
        cardManageFragment = new CardManageFragment();
        myDebitCardFragment = new MyDebitCardFragment();
        mytab.setTextsize(17);
        // List order decides tab order and must match the title array below: index 0 pairs
        // cardManageFragment with "结算类型" and index 1 pairs myDebitCardFragment with "结算卡".
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(cardManageFragment);
        fragments.add(myDebitCardFragment);
        // FlycoTabLayout's setViewPager overload takes the activity and the fragment list, builds
        // the pager's fragment adapter, and links the tabs to the pager.
        mytab.setViewPager(viewpager, new String[]{"结算类型", "结算卡"}, this, fragments);
    }

}
