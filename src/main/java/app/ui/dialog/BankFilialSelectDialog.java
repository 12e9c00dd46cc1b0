/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists BankFilialDTO items so
 * the user can pick one, search by keyword, then confirm or cancel. The items list is handed to
 * BankFilialAdapter, whose row listeners write selectedIndex, selectedName and selectedCode back
 * to this class. search() passes the typed keyword to the listener, and updateItems() refills the
 * same list and clears the selection. A listener must be set with setOnBtnOnClickListener before
 * the buttons or search do anything, and the caller shows the public dialog itself.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.R;
import com.obvetor.changshua.merchants.model.BankFilialDTO;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.KeyboardUtils;
import lib.adapter.recycler.base.BaseRecyclerAdapter;

public class BankFilialSelectDialog implements View.OnClickListener {
    /**
     * This is the same list instance the adapter displays, so it is changed in place and never
     * replaced.
     */
    public List<BankFilialDTO.DataDTO> items = new ArrayList<>();
    public Context context;
    public Dialog dialog;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;
    public LinearLayout emptyView;
    public TextView titleBar, confirmButton, cancelButton, searchButton;
    /**
     * A value of -1 means no row is selected; confirm refuses to proceed while it is -1.
     */
    public int selectedIndex = -1;
    public String selectedName, selectedCode;
    public BankFilialSelectListener listener;
    public EditText etSearch;

    /**
     * The context must be an Activity, because setup casts it to check the soft keyboard.
     */
    public BankFilialSelectDialog(Context context, String title, List<BankFilialDTO.DataDTO> item) {
        this.context = context;
        dialog = new Dialog(context, R.style.OptionalDialogStyle);
        setUiBeforShow(title, item);
    }

    private void setUiBeforShow(String title, List<BankFilialDTO.DataDTO> item) {
        dialog.setCanceledOnTouchOutside(true);
        // This call comes after setCanceledOnTouchOutside, so the back key cannot cancel the
        // dialog and the buttons are how it closes.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_filial_select);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        emptyView = window.findViewById(R.id.empty_view);
        titleBar = window.findViewById(R.id.title);
        cancelButton = window.findViewById(R.id.bt_cancel);
        confirmButton = window.findViewById(R.id.bt_confirm);
        searchButton = window.findViewById(R.id.searchButton);
        etSearch = window.findViewById(R.id.etSearch);
        recyclerView = window.findViewById(R.id.recyclerView);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleBar.setText(title);
        }
        // Copies the caller's elements into the field list, so later additions to or removals from
        // the caller's list do not reach the adapter.
        items.addAll(item);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new BankFilialAdapter(this, context, R.layout.item_bank_branch, items));
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        if (KeyboardUtils.isSoftInputShown((Activity) context)) {
            KeyboardUtils.getInstance(context).hideSoftInput(etSearch);
        }
    }

    public final void search() {
        if (listener != null) {
            // The text is not trimmed, so a keyword made only of spaces still reaches onSearch.
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onSearch(etSearch.getText().toString());
        }
    }

    public void updateItems(List<BankFilialDTO.DataDTO> items) {
        this.items.clear();
        this.items.addAll(items);
        // The selection is reset because the old index and values no longer match the new rows;
        // the select flags on the incoming items are kept as they are.
        selectedIndex = -1;
        selectedName = null;
        selectedCode = null;
        emptyView.setVisibility(this.items.size() == 0 ? View.VISIBLE : View.GONE);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                // Both buttons act only when a listener is set; without one, cancel neither
                // notifies nor dismisses.
                if (listener != null) {
                    listener.cancel();
                    dialog.dismiss();
                }
                break;
            case R.id.bt_confirm:
                if (listener != null) {
                    // Confirm keeps the dialog open and shows a toast until a row is picked, then
                    // passes the stored name and code and dismisses.
                    if (selectedIndex == -1) {
                        Toast.makeText(context, "请选择行业类型！", Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onSelect(selectedName, selectedCode);
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.searchButton:
                search();
                break;
        }
    }

    /**
     * 为Button绑定监听器
     */
    public void setOnBtnOnClickListener(BankFilialSelectListener listener) {
        this.listener = listener;
    }

    public interface BankFilialSelectListener {
        void onSelect(String selectedName, String selectedCode);

        void onSearch(String key);

        void cancel();
    }
}
