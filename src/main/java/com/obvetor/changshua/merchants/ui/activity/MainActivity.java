/*
 * Hosts three tab fragments (home, earnings, user) in one container, swapping them with hide/show
 * transactions and keeping tab highlights and theme-dependent icons in step. onCreate sets up the
 * status bar, registers with EventBus and either adds the home fragment or reuses fragments the
 * manager restored. onDestroy unregisters and removes the activity from App.activities. String
 * events on the main thread trigger logout and exit, a jump to the earnings tab, or a theme
 * refresh. A result for request code 100 turns filter extras into an EarningScreeMessage posted on
 * EventBus, and a second back press within two seconds exits the app.
 */
package com.obvetor.changshua.merchants.ui.activity;

import app.common.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.app.App;
import com.obvetor.changshua.merchants.model.EarningScreeMessage;
import com.obvetor.changshua.merchants.model.EventMessage;
import com.obvetor.changshua.merchants.ui.fragment.EarningsFragment;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;
import com.obvetor.changshua.merchants.ui.fragment.UserFragment;

import app.ui.listener.MainTabClickListener;
import app.ui.helper.LogUtils;
import app.module.common.core.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends FragmentActivity {

    @BindView(R.id.iv_tab_one)
    public ImageView iv_tab_one;
    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;
    @BindView(R.id.iv_tab_three)
    public ImageView iv_tab_three;
    @BindView(R.id.tv_tab_three)
    public TextView tv_tab_three;
    @BindView(R.id.iv_tab_five)
    public ImageView iv_tab_five;
    @BindView(R.id.tv_tab_five)
    public TextView tv_tab_five;

    /**
     * Rebuilt on every showFragment call and carries only that call's hide/show steps.
     */
    public FragmentTransaction fragmentTransaction;


    /**
     * Created lazily by showFragment or picked up from the fragment manager after recreation; null
     * means not yet added.
     */
    public HomeFragment homeFragment;
    public EarningsFragment earningsFragment;
    public UserFragment userFragment;

    /**
     * Not written to the instance state, so it holds tab one again whenever a new activity object
     * is created.
     */
    public int selectedTabId = R.id.ll_tab_one; // 默认选择的tab

    @BindView(R.id.ll_tab_one)
    public LinearLayout ll_tab_one;    // 首页
    @BindView(R.id.ll_tab_three)
    public LinearLayout ll_tab_three;  //流水
    @BindView(R.id.ll_tab_five)
    public LinearLayout ll_tab_five;   //我的


    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    public long lastBackPressTime = 0;

    /**
     * Last filter values from request 100, copied into the posted EarningScreeMessage.
     */
    public String startTime;
    public String endTime;

    public List<Integer> payTypes = new ArrayList<>();
    public List<Integer> settlementStatuses = new ArrayList<>();
    /**
     * -1 is also the default when the transSettleType extra is missing.
     */
    public int transSettleType = -1;


    /**
     * Receives plain String events on the main thread; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String content) {
        if (content.equals("exit")) {
            // User data is cleared first, then the app exits.
            AppUtils.clearUserData();
            App.exitApp();
        } else if (content.equals("changeItem")) {
            // Highlights and shows the earnings tab before recording it as selected; neither call
            // reads selectedTabId.
            updateTabState(R.id.ll_tab_three);
            showFragment(R.id.ll_tab_three);
            selectedTabId = R.id.ll_tab_three;
        } else if (content.equals("callbackFrontDesk")) {
            // Reloads the theme, tells subscribers to repaint, then swaps the tab icons to the
            // matching set.
            StatusBarUtils.refreshTheme();
            EventBus.getDefault().post(new EventMessage("reflashThem"));
            refreshTabIcons();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("onActivityResult " + data);
        // A null Intent stops here for every request code.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // getIntegerArrayListExtra returns null when the extra is absent, so these lists can
            // become null.
            payTypes = data.getIntegerArrayListExtra("payType");
            settlementStatuses = data.getIntegerArrayListExtra("settlementStatus");
            transSettleType = data.getIntExtra("transSettleType", -1);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            EarningScreeMessage earningScreeMessage = new EarningScreeMessage();
            earningScreeMessage.setPayType(payTypes);
            earningScreeMessage.setSettlementStatus(settlementStatuses);
            earningScreeMessage.setTransSettleType(transSettleType);
            earningScreeMessage.setStartTime(startTime);
            earningScreeMessage.setEndTime(endTime);
            // Handed to other EventBus subscribers; this activity does not use the filter itself.
            EventBus.getDefault().post(earningScreeMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 需在super.onCreate之前调用
        StatusBarUtils.setFitsSystemWindows(this, true);
        super.onCreate(savedInstanceState);
        // Added to App.activities here and removed in onDestroy.
        App.activities.add(this);

        setContentView(R.layout.activity_main);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarMode(this, false, true);
        ButterKnife.bind(this);

        // Registration comes before the post, so this activity also receives "finishSpalsh" and
        // ignores it.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post("finishSpalsh");
        StatusBarUtils.refreshTheme();

        // Tab one starts highlighted to match the default selectedTabId.
        iv_tab_one.setSelected(true);// 设置 ImageView 的选中状态为 true
        tv_tab_one.setSelected(true);// 设置 TextView 的选中状态为 true
        tv_tab_one.setTextColor(StatusBarUtils.isSecondTheme() ? getResources().getColor(R.color.appbackground) : getResources().getColor(R.color.title_color));
        // A fresh start adds only the home fragment; the other tabs are added the first time they
        // are shown.
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_host, homeFragment).commit();   //首页
        } else {
            // After recreation the manager already holds the fragments, so they are matched by
            // type and reused instead of being added again.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                } else if (fragment instanceof EarningsFragment) {
                    earningsFragment = (EarningsFragment) fragment;
                } else if (fragment instanceof UserFragment) {
                    userFragment = (UserFragment) fragment;
                }
            }
            // Hides the restored fragments and shows the one for selectedTabId, which at this
            // point is tab one.
            showFragment(selectedTabId);
        }
        ll_tab_one.setOnClickListener(tabClickListener);
        ll_tab_three.setOnClickListener(tabClickListener);
        ll_tab_five.setOnClickListener(tabClickListener);
        refreshTabIcons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.activities.remove(this);
        EventBus.getDefault().unregister(this);
    }

    // 定义 tab 点击事件监听器
    public View.OnClickListener tabClickListener = new MainTabClickListener(this);

    /**
     * 双击退出App应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled; other keys and actions go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();

            // Example: a press at t=10000 ms shows the toast, a press at 11500 (1500 ≤ 2000)
            // exits, while one at 12500 (2500 > 2000) shows the toast again and restarts the
            // window.
            if (currentTime - lastBackPressTime > 2000) {
                // 第一次按下返回按钮
                lastBackPressTime = currentTime;
                Toast.makeText(this, "再按一次退出示例收银", Toast.LENGTH_SHORT).show();
            } else {
                // 第二次按下返回按钮
                App.exitApp();
                // The process is ended after App.exitApp.
                System.exit(0);
            }


            // Back is consumed in both branches, so the default handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides every created fragment, then adds the chosen one on first use or shows it; an id
     * outside the three tabs leaves all of them hidden. Each call commits one new transaction.
     */
    public final void showFragment(int selectedTabId) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // 使用 show/hide 方法来显示/隐藏 Fragment
        if (earningsFragment != null) {
            fragmentTransaction.hide(earningsFragment);
        }
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (userFragment != null) {
            fragmentTransaction.hide(userFragment);
        }

        if (selectedTabId == R.id.ll_tab_one) {
            if (homeFragment == null) {
                // 如果 Fragment 没有被初始化，则进行初始化并添加
                homeFragment = new HomeFragment();
                fragmentTransaction.add(R.id.layout_fragment_host, homeFragment);
            } else {
                // 如果 Fragment 已经被初始化，则直接显示
                fragmentTransaction.show(homeFragment);
            }
            // Every branch sets the same status bar mode.
            StatusBarUtils.setStatusBarMode(this, false, true);
        } else if (selectedTabId == R.id.ll_tab_three) {
            if (earningsFragment == null) {
                // 如果 Fragment 没有被初始化，则进行初始化并添加
                earningsFragment = new EarningsFragment();
                fragmentTransaction.add(R.id.layout_fragment_host, earningsFragment);
            } else {
                // 如果 Fragment 已经被初始化，则直接显示
                fragmentTransaction.show(earningsFragment);
            }
            StatusBarUtils.setStatusBarMode(this, false, true);
        } else if (selectedTabId == R.id.ll_tab_five) {
            if (userFragment == null) {
                // 如果 Fragment 没有被初始化，则进行初始化并添加
                userFragment = new UserFragment();
                fragmentTransaction.add(R.id.layout_fragment_host, userFragment);
            } else {
                // 如果 Fragment 已经被初始化，则直接显示
                fragmentTransaction.show(userFragment);
            }
            StatusBarUtils.setStatusBarMode(this, false, true);
        }
        fragmentTransaction.commit();
    }


    /**
     * 刷新tab图标
     */
    @SuppressLint({"ResourceType", "UseCompatLoadingForDrawables"})
    public void refreshTabIcons() {
        // Subscribers are told to repaint first, then each tab gets its second-theme or default
        // icon.
        EventBus.getDefault().post(new EventMessage("reflashThem"));

        iv_tab_one.setImageResource(StatusBarUtils.isSecondTheme() ? R.drawable.tab_home_btn_two : R.drawable.tab_home_btn);
        iv_tab_three.setImageResource(StatusBarUtils.isSecondTheme() ? R.drawable.tab_data_btn_two : R.drawable.tab_data_btn);
        iv_tab_five.setImageResource(StatusBarUtils.isSecondTheme() ? R.drawable.tab_my_btn_two : R.drawable.tab_my_btn);

    }

    /**
     * Clears selection and color on all three tabs, then highlights only the given one; an unknown
     * id leaves all three unselected in tabColor.
     */
    public final void updateTabState(int selectedId) {
        // 重置所有选中的 tab 状态为未选中
        tv_tab_one.setSelected(false);
        tv_tab_three.setSelected(false);
        tv_tab_five.setSelected(false);

        iv_tab_one.setSelected(false);
        iv_tab_three.setSelected(false);
        iv_tab_five.setSelected(false);

        // 设置未选中的 tab text color
        tv_tab_one.setTextColor(getResources().getColor(R.color.tabColor));
        tv_tab_three.setTextColor(getResources().getColor(R.color.tabColor));
        tv_tab_five.setTextColor(getResources().getColor(R.color.tabColor));

        // 根据选中的 tab ID 处理对应的 tab
        switch (selectedId) {
            case R.id.ll_tab_one:
                tv_tab_one.setSelected(true);
                iv_tab_one.setSelected(true);
                // The selected text color follows the theme: appbackground for the second theme,
                // otherwise title_color, the same rule onCreate applies to tab one.
                tv_tab_one.setTextColor(StatusBarUtils.isSecondTheme() ? getResources().getColor(R.color.appbackground) : getResources().getColor(R.color.title_color));
                break;
            case R.id.ll_tab_three:
                tv_tab_three.setSelected(true);
                iv_tab_three.setSelected(true);
                tv_tab_three.setTextColor(StatusBarUtils.isSecondTheme() ? getResources().getColor(R.color.appbackground) : getResources().getColor(R.color.title_color));
                break;
            case R.id.ll_tab_five:
                tv_tab_five.setSelected(true);
                iv_tab_five.setSelected(true);
                tv_tab_five.setTextColor(StatusBarUtils.isSecondTheme() ? getResources().getColor(R.color.appbackground) : getResources().getColor(R.color.title_color));
                break;
            default:
                break;
        }
    }


}
