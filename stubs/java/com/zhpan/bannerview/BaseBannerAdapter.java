/* Stand-in for BannerViewPager's adapter (com.zhpan.bannerview.BaseBannerAdapter), which Maven Central does not
   serve: the app names each page's layout (getLayoutId) and fills it (bindData); the banner hands it the data. */
package com.zhpan.bannerview;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> {
    protected final List<T> mList = new ArrayList<>();

    public List<T> getData() {
        return mList;
    }

    public void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public int getListSize() {
        return mList.size();
    }

    public int getViewType(int position) {
        return 0;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
