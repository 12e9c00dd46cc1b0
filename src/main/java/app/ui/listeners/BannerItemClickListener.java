/*
 * Handles a tap on one banner page. When that banner's link URL is set and non-empty, it opens the
 * H5 activity with the banner's theme as title and the link as URL; otherwise the tap does
 * nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.obvetor.changshua.merchants.ui.activity.HomeH5Activity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.ui.fragment.HomeFragment;

public class BannerItemClickListener extends BaseActivity.BaseClickListener {

    /**
     * banner项的需要点击的索引
     */
    public final int position;

    /**
     * 对应的Adapter
     */
    public final HomeFragment.BannerImageAdapter adapter;

    /**
     * 构造器,负责初始化所有成员变量
     *
     * @param adapter    对应的Adapter
     * @param position   banner项的需要点击的索引
     */
    public BannerItemClickListener(HomeFragment.BannerImageAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View view) {
        // The position indexes bannerData's list directly, so it must lie within that list's
        // range. A null or empty link ends the handler without navigating.
        if (adapter.bannerData.getData().get(position).getLinkUrl() != null && !adapter.bannerData.getData().get(position).getLinkUrl().equals("")) {
            Intent intent = new Intent(adapter.homeFragment.getActivity(), HomeH5Activity.class);
            intent.putExtra("title", adapter.bannerData.getData().get(position).getActivityTheme());
            intent.putExtra("url", adapter.bannerData.getData().get(position).getLinkUrl());
            // The activity is started from the fragment itself, not from its host activity.
            adapter.homeFragment.startActivity(intent);
        }
    }
}
