/*
 * Shows a full-width dialog at the bottom of the screen that lists bank branches, searches them by
 * keyword and confirms one. The constructor builds the window, copies the first rows into branches
 * and gives that list to a BankBranchAdapter. updateBranches later refills the same list and
 * notifies the adapter. Cancel, confirm and search all report through the BankBranchCallback set
 * by setOnBtnOnClickListener, and none of them has any effect while it is null. Confirm reads
 * selectedIndex, bankName and branchName, and updateBranches resets all three.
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
import com.obvetor.changshua.merchants.model.BankBranchDTO;

import app.ui.util.KeyboardUtils;
import lib.adapter.recycler.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankBranchDialog implements View.OnClickListener {

    public Context              context;
    public Dialog               dialog;

    public TextView     titleView;
    public TextView     cancelView;
    public TextView     confirmView;
    public TextView     searchView;
    public EditText     searchEdit;
    public RecyclerView recyclerView;
    public BankBranchCallback listener;
    public LinearLayout emptyView;

    public BaseRecyclerAdapter                  adapter;
    /**
     * The rows the adapter is built with. updateBranches clears and refills this list in place,
     * then calls notifyDataSetChanged on the adapter.
     */
    public List<BankBranchDTO.DataDTO.RowsDTO> branches = new ArrayList<>();

    /**
     * -1 means no branch is chosen. Confirm shows a toast instead of reporting while it is -1, and
     * updateBranches sets it back to -1 together with both names.
     */
    public int    selectedIndex = -1;
    public String bankName;
    public String branchName;

    public interface BankBranchCallback {
        public void onBranchSelected(String bankName, String branchName);

        public void onSearch(String keywords);

        public void cancel();
    }

    /**
     * The context must be an Activity, because the keyboard check at the end casts it. A null
     * dataList throws at addAll.
     */
    public BankBranchDialog(Context context,
                            String title,
                            List<BankBranchDTO.DataDTO.RowsDTO> dataList) {

        this.context = context;

        dialog = new Dialog(context, R.style.WeChatTheme);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setContentView(R.layout.module_bank_branch_layout);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        emptyView = window.findViewById(R.id.empty_layout);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        searchView = window.findViewById(R.id.btn_search);
        searchEdit = window.findViewById(R.id.edt_search);
        recyclerView = window.findViewById(R.id.recycler_view);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        searchView.setOnClickListener(this);

        // A null or empty title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        branches.addAll(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter = new BankBranchAdapter(this,
                                                                context, R.layout.module_bank_branch_item, branches));

        searchEdit.setOnEditorActionListener(new BankBranchSearchEditorActionListener(this));

        // The hide call runs only when the soft keyboard is currently shown, and it uses
        // searchEdit as the view for the hide request.
        if (KeyboardUtils.isSoftInputShown((Activity) context)) {
            KeyboardUtils.getInstance(context).hideSoftInput(searchEdit);
        }
    }

    /**
     * Sends the typed text to listener.onSearch, or shows a toast asking for a keyword when the
     * field is empty. The text is not trimmed, so a field holding only spaces is still sent.
     * Without a listener nothing happens.
     */
    public final void search() {
        if (listener != null) {
            if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                Toast.makeText(context,
                               "请输入关键字搜索！",
                               Toast.LENGTH_SHORT).show();
            } else {
                listener.onSearch(searchEdit.getText().toString());
            }
        }
    }

    /**
     * Replaces every row and clears the current choice, so an index picked in the old rows can't
     * be confirmed against the new ones. emptyView is shown only when the new list has no rows. A
     * null dataList throws at addAll.
     */
    public void updateBranches(List<BankBranchDTO.DataDTO.RowsDTO> dataList) {
        branches.clear();
        branches.addAll(dataList);
        selectedIndex = -1;
        bankName = null;
        branchName = null;

        emptyView.setVisibility(branches.size() == 0 ? View.VISIBLE : View.GONE);

        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm act only when a listener is set, and each dismisses the dialog after
        // its callback returns.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.cancel();
                    dialog.dismiss();
                }
                break;
            case R.id.confirm:
                if (listener != null) {
                    // For example, right after updateBranches selectedIndex is -1, so pressing
                    // confirm shows the toast and leaves the dialog open.
                    if (selectedIndex == -1) {
                        Toast.makeText(this.context,
                                       "请选择开户支行！",
                                       Toast.LENGTH_SHORT).show();
                    } else {
                        listener.onBranchSelected(bankName, branchName);
                        dialog.dismiss();
                    }
                }
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * 设置监听
     */
    public void setOnBtnOnClickListener(BankBranchCallback listener) {
        // Call this before the user presses a button. Cancel, confirm and search each check this
        // field and do nothing while it is null.
        this.listener = listener;
    }
}
