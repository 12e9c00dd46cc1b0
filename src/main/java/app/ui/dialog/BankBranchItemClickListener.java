/*
 * Makes a tapped branch row the dialog's only selection. It records the index and the item's name
 * and code on the dialog, clears every select flag, sets the tapped row's flag and redraws the
 * list, then hides the soft keyboard if it is open.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.BankBranchDTO;

import app.ui.util.KeyboardUtils;

public final class BankBranchItemClickListener implements View.OnClickListener {
    public final BankBranchAdapter adapter;
    public final int position;
    public final BankBranchDTO.DataDTO.RowsDTO item;

    public BankBranchItemClickListener(BankBranchAdapter adapter, int position, BankBranchDTO.DataDTO.RowsDTO item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.dialog.selectedIndex = position;
        for (int i = 0; i < adapter.dialog.branches.size(); i++) {
            adapter.dialog.branches.get(i).setSelect(false);
        }
        adapter.dialog.bankName = item.getName();
        adapter.dialog.branchName = item.getCode();
        // All flags are cleared first so that exactly one row stays selected; for example, tapping
        // position 2 of three rows leaves false, false, true.
        adapter.dialog.branches.get(position).setSelect(true);
        adapter.dialog.adapter.notifyDataSetChanged();
        // The dialog's context is cast to Activity here, so the dialog must be built with one.
        if (KeyboardUtils.isSoftInputShown((Activity) adapter.dialog.context)) {
            KeyboardUtils.getInstance(adapter.dialog.context).hideSoftInput(adapter.dialog.searchEdit);
        }
    }
}
