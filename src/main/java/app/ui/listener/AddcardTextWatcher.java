/*
 * Text watcher for the add-card screen that brings up the soft keyboard when the text changes to
 * something non-empty and the keyboard is not already showing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import app.ui.util.KeyboardUtils;

public class AddcardTextWatcher implements TextWatcher {
    public final AddcardActivity activity;

    public AddcardTextWatcher(AddcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the field to empty never forces the keyboard up, and the shown check stops it
        // from being requested again while it is visible.
        if (charSequence.length() > 0) {
            if (!KeyboardUtils.isSoftInputShown(activity.activity)) {
                KeyboardUtils.getInstance(activity.activity).show();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
