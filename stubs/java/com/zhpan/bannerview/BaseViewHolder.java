/* Stand-in for BannerViewPager's view holder (com.zhpan.bannerview.BaseViewHolder), which Maven Central does not
   serve: holds one banner page's view. */
package com.zhpan.bannerview;

import android.view.View;

public class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        return (V) itemView.findViewById(viewId);
    }
}
