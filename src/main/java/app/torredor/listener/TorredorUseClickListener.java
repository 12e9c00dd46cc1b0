/*
 * Routes clicks inside the status-type-1 coupon fragment by the clicked view's id to one of four
 * actions: opening TorredorOrderActivity, paging the model list, paging the items of the first
 * list entry, or replacing the coupon dialog. It reads and writes the fragment's public lists,
 * flags and page counters in place, so these are state shared with the code that handles
 * CouponStatusPresenter responses. Each paging branch restarts from page 1 when its flag is set,
 * and otherwise shows cached extras or asks for more.
 */
package app.torredor.listener;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ui.dialog.CouponDialog;
import app.torredor.presenter.CouponStatusPresenter;
import app.ui.helper.IntentBuilder;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.ui.activity.torredor.TorredorOrderActivity;
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseFragment;

public final class TorredorUseClickListener implements OnItemClickListener {
    public final TorredorUseFragment fragment;

    public TorredorUseClickListener(TorredorUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int i) {
        TorredorUseFragment fragment = this.fragment;

        int id = view.getId();

        if (id == R.id.coupno_card_orderOfDeduction) {
            Activity activity = fragment.getActivity();

            IntentBuilder builder = IntentBuilder.from(activity);
            builder.targetClass = TorredorOrderActivity.class;
            // The order screen gets totalCount, the same field that gates the item branch below.
            builder.getExtras().putInt("total", fragment.totalCount);
            builder.start();
            return;
        }

        if (id == R.id.torredor_bottomView) {
            // A total of 3 or less ends the click here. For example, 3 does nothing, while 4 lets
            // the branch run.
            if (fragment.total <= 3) {
                return;
            }

            // With allLoaded set, the click starts over: the flag is cleared, both model caches
            // are emptied and dataList is cut back before page 1 is requested.
            if (fragment.allLoaded) {

                fragment.allLoaded = false;

                fragment.allModels.clear();
                fragment.extraModels.clear();

                // A first entry of view type 0 is kept. Looping down from the end keeps lower
                // indices from shifting, so a list of 4 loses indices 3, 2 and 1. An empty list,
                // or one with any other first type, is cleared whole.
                if (fragment.dataList.size() != 0 && fragment.dataList.get(0).getViewType() == 0) {
                    // Remove every item after the first, starting from the last index
                    for (int index = fragment.dataList.size() - 1; index >= 1; index--) {
                        fragment.dataList.remove(index);
                    }
                } else {
                    fragment.dataList.clear();
                }

                fragment.loadingMore = true;

                fragment.pageNum = 1;

                ((CouponStatusPresenter) fragment.presenter)
                        .loadCouponsByStatusType(1, fragment.pageNum, fragment.pageSize);
                return;
            }

            // If the extra list has data, show it immediately.
            if (fragment.extraModels.size() == 0) {
                // The page is advanced first, so a pageNum of 2 requests page 3.
                fragment.pageNum++;
                ((CouponStatusPresenter) fragment.presenter)
                        .loadCouponsByStatusType(1, fragment.pageNum, fragment.pageSize);
            } else {
                // The cache is emptied only after its models are shown, so the next click fetches
                // a page instead of appending the same models again.
                fragment.dataList.addAll(fragment.extraModels);
                fragment.markNoMoreData();
                fragment.adapter.notifyDataSetChanged();
                fragment.extraModels.clear();
            }

            return;
        }

        if (id == R.id.coupno_card_cardBottomView) {
            // This branch is gated on totalCount rather than total; a value of 3 or less means no
            // action.
            if (fragment.totalCount <= 3) {
                return;
            }

            if (fragment.noDataShown) {
                fragment.noDataShown = false;

                fragment.allItems.clear();
                fragment.moreItems.clear();

                // dataList.get(0) has no size check, so dataList needs at least one entry here or
                // get throws IndexOutOfBoundsException.
                if (fragment.dataList.get(0).getItems().size() != 0) fragment.dataList.get(0).getItems().clear();

                fragment.refreshing = true;

                fragment.firstPage = 1;

                ((CouponStatusPresenter) fragment.presenter).loadCouponsByStatus(1, 1, fragment.pageSize);
                return;
            }

            // Unlike the model branch, an empty cache does not advance a page: page 1 is requested
            // again.
            if (fragment.moreItems.size() == 0) {
                fragment.firstPage = 1;
                ((CouponStatusPresenter) fragment.presenter).loadCouponsByStatus(1, 1, fragment.pageSize);
            } else {
                // Cached items go into the first entry's own item list rather than into dataList.
                fragment.dataList.get(0).getItems().addAll(fragment.moreItems);

                fragment.updateNoDataState();

                fragment.adapter.notifyDataSetChanged();
                fragment.moreItems.clear();
            }

            return;
        }

        if (id == R.id.torredor_orderOfDeduction) {
            // Any open dialog is dismissed before a new one is built, so repeated clicks leave
            // only one dialog from this listener showing.
            Dialog dialog = fragment.dialog;
            if (dialog != null) {
                dialog.dismiss();
                fragment.dialog = null;
            }

            fragment.dialog = new CouponDialog(fragment.getActivity(), R.style.Theme_Dialog_Transparent_Nobackground);
            fragment.dialog.show();
        }

    }
}
