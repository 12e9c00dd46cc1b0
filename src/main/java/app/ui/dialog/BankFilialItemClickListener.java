/*
 * Makes a tapped row the dialog's only selection. It stores the index, name and code that confirm
 * will report, clears every select flag, sets the tapped row's flag and redraws the list, then
 * hides the soft keyboard if it is open.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.obvetor.changshua.merchants.model.BankFilialDTO;

import app.ui.util.KeyboardUtils;

public final class BankFilialItemClickListener implements View.OnClickListener {
    public final BankFilialAdapter adapter;
    public final int position;
    public final BankFilialDTO.DataDTO item;

    public BankFilialItemClickListener(BankFilialAdapter adapter, int position, BankFilialDTO.DataDTO item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        adapter.dialog.selectedIndex = position;
        for (int i = 0; i < adapter.dialog.items.size(); i++) {
            adapter.dialog.items.get(i).setSelect(false);
        }
        adapter.dialog.selectedName = item.getName();
        adapter.dialog.selectedCode = item.getCode();
        // All flags are cleared first so that exactly one row stays selected; for example, tapping
        // position 0 of three rows leaves true, false, false.
        adapter.dialog.items.get(position).setSelect(true);
        adapter.dialog.adapter.notifyDataSetChanged();
        // The dialog's context is cast to Activity here, so the dialog must be built with one.
        if (KeyboardUtils.isSoftInputShown((Activity) adapter.dialog.context)) {
            KeyboardUtils.getInstance(adapter.dialog.context).hideSoftInput(adapter.dialog.etSearch);
        }
    }
}
