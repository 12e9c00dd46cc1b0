/*
 * Routes clicks inside the status-type-2 coupon fragment by view id to one of four actions:
 * opening TorredorOrderActivity with totalItemCount, paging the model list, paging the items of
 * the first list entry, or replacing the coupon dialog. It changes the fragment's public lists,
 * flags and page counters in place, and shares them with the code that handles
 * CouponStatusPresenter responses. Each paging branch resets to page 1 when its end flag is set,
 * and otherwise appends cached extras or requests more.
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
import com.obvetor.changshua.merchants.ui.fragment.torredor.TorredorUseEndFragment;

public final class TorredorUseEndClickListener implements OnItemClickListener {
    public final TorredorUseEndFragment fragment;

    public TorredorUseEndClickListener(TorredorUseEndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int i) {
        TorredorUseEndFragment fragment = this.fragment;
        int id = view.getId();
        if (id == R.id.coupno_card_orderOfDeduction) {
            Activity activity = fragment.getActivity();

            IntentBuilder builder = IntentBuilder.from(activity);
            builder.targetClass = TorredorOrderActivity.class;
            // The extra carries totalItemCount, the same field that gates the item branch below.
            builder.getExtras().putInt("total", fragment.totalItemCount);
            builder.start();
            return;
        }

        if (id == R.id.torredor_bottomView) {
            // The count test sits inside this branch, so with allDataLoaded unset a click pages
            // forward whatever totalCount is.
            if (fragment.allDataLoaded) {
                // Nothing to do when the count is at most 3
                if (fragment.totalCount <= 3) {
                    return;
                }

                fragment.allDataLoaded = false;

                fragment.allModels.clear();
                fragment.extraModels.clear();

                // A first entry of view type 0 is kept. Removal runs from the last index down so
                // that earlier indices don't move; for example, size 3 removes index 2, then index
                // 1. Any other case clears dataList.
                if (fragment.dataList.size() != 0 && fragment.dataList.get(0).getViewType() == 0) {
                    // Remove every item after the first, starting from the last index
                    for (int index = fragment.dataList.size() - 1; index >= 1; index--) {
                        fragment.dataList.remove(index);
                    }
                } else {
                    fragment.dataList.clear();
                }

                fragment.isLoadingMore = true;

                // nextPage is set to 1 before the request reads it as the page number.
                fragment.nextPage = 1;

                ((CouponStatusPresenter) fragment.presenter)
                        .loadCouponsByStatusType(2, fragment.nextPage, fragment.pageSize);
                return;
            }

            // If the extra list has data, show it immediately.
            if (fragment.extraModels.size() == 0) {
                // For example, a nextPage of 2 becomes 3 and page 3 is requested.
                fragment.nextPage++;
                ((CouponStatusPresenter) fragment.presenter)
                        .loadCouponsByStatusType(2, fragment.nextPage, fragment.pageSize);
            } else {
                // The cache is emptied only after it is appended and markEndOfModels runs, so the
                // same models can't be added twice.
                fragment.dataList.addAll(fragment.extraModels);
                fragment.markEndOfModels();
                fragment.adapter.notifyDataSetChanged();
                fragment.extraModels.clear();
            }

            return;
        }

        if (id == R.id.coupno_card_cardBottomView) {
            if (fragment.reachedEnd) {
                // With reachedEnd set, a totalItemCount of 0 or less leaves everything as is; any
                // positive count resets the items.
                if (fragment.totalItemCount <= 0) {
                    return;
                }

                fragment.reachedEnd = false;

                fragment.allItems.clear();
                fragment.extraItems.clear();

                // dataList.get(0) is read unguarded, so dataList needs an entry at this point.
                if (fragment.dataList.get(0).getItems().size() != 0) fragment.dataList.get(0).getItems().clear();

                fragment.isFirstLoad = true;

                fragment.currentPage = 1;
                ((CouponStatusPresenter) (fragment.presenter)).loadCouponsByStatus(2, 1, fragment.pageSize);
                return;
            }

            // With no cached items, the click repeats the page 1 request instead of advancing
            // currentPage.
            if (fragment.extraItems.size() == 0) {
                fragment.currentPage = 1;
                ((CouponStatusPresenter) (fragment.presenter)).loadCouponsByStatus(2, 1, fragment.pageSize);
            } else {
                fragment.dataList.get(0).getItems().addAll(fragment.extraItems);

                fragment.markEndOfItems();

                fragment.adapter.notifyDataSetChanged();
                fragment.extraItems.clear();
            }

            return;
        }

        if (id == R.id.torredor_orderOfDeduction) {
            // The previous dialog is dismissed and dropped before a new one is built, so only the
            // latest dialog from this listener stays open.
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
