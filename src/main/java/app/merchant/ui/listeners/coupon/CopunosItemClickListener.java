/*
 * Opens the earning details screen for a tapped row of the coupon details list, passing that row's
 * transaction detail id as the "id" extra.
 */
package app.merchant.ui.listeners.coupon;

import android.view.View;

import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;
import com.obvetor.changshua.merchants.ui.activity.mine.EarningDetailsActivity;

import app.ui.helper.IntentBuilder;

public final class CopunosItemClickListener implements OnItemClickListener {
    public final CopunosDetailsActivity activity;

    public CopunosItemClickListener(CopunosDetailsActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onItemClick(View v, int position) { // 点击事件回调
        IntentBuilder builder = IntentBuilder.from(activity); // 获取 Intent 构建器
        builder.targetClass = EarningDetailsActivity.class; // 设置目标 Activity 类
        // The click position indexes activity.rows directly, so the list's positions must line up
        // with that list and stay within it.
        String transId = activity.rows.get(position).getTransDetailId(); // 获取交易 ID
        builder.getExtras().putString("id", transId); // 设置交易 ID 参数
        builder.start(); // 启动 EarningDetailsActivity
    }
}
