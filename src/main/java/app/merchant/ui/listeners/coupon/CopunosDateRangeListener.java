/*
 * Reacts to a date-range pick on the coupon details screen. It stores a whole-day time window on
 * the activity and resets paging to the first page. It then asks the coupon presenter for that
 * page, using the activity's current status, voucher id and page size.
 */
package app.merchant.ui.listeners.coupon;

import android.text.TextUtils;

import com.obvetor.changshua.merchants.ui.activity.torredor.CopunosDetailsActivity;

import app.ui.dialog.DatePickerDialog;
import app.torredor.presenter.CouponListPresenter;
import app.util.text.StringUtils;

public final class CopunosDateRangeListener implements DatePickerDialog.DateSelectListener {
    public final CopunosDetailsActivity activity;

    public CopunosDateRangeListener(CopunosDetailsActivity activity) {
        this.activity = activity; // 构造函数初始化 activity
    }

    @Override
    public final void onDateSelected(String startDate, String endDate) { // 日期范围选择回调
        // The range is cleared only when both ends are empty; if just one end is empty, the else
        // branch still runs and appends a time to it.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            activity.startTime = "";
            activity.endTime = "";
        } else {
            // Each end is widened to cover whole days: a picked day D becomes "D 00:00:00" for the
            // start and "D 23:59:59" for the end.
            activity.startTime = StringUtils.concatStrings(startDate, " 00:00:00");
            activity.endTime = StringUtils.concatStrings(endDate, " 23:59:59");
        }
        activity.isLoadMore = false; // a new range starts again from its first page
        activity.pageNum = 1;
        activity.showCustomDialog("正在加载..."); // 显示加载对话框
        ((CouponListPresenter) activity.presenter).loadCoupons(activity.cardStatus, activity.cardVoucherId, activity.pageNum,
                activity.pageSize, activity.startTime, activity.endTime); // 调用加载优惠券方法
        activity.dialog.dismiss(); // 关闭日期选择对话框
    }
}
