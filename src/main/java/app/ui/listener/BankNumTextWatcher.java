/*
 * Text watcher for the bank number field that brings the soft keyboard back whenever text changes
 * while the keyboard is hidden, skipping changes that leave the field empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.BilingInformationActivtiy;
import app.ui.util.KeyboardUtils;

public class BankNumTextWatcher implements TextWatcher {
    public final BilingInformationActivtiy activity;

    public BankNumTextWatcher(BilingInformationActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field, as the confirm handler does with setText(""), returns here without
        // showing the keyboard.
        if (s.length() <= 0) {
            return;
        }
        if (!KeyboardUtils.isSoftInputShown(activity.activity)) {
            KeyboardUtils.getInstance(activity.activity).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
