/*
 * Watches an input field in AddtradingCardActivity and shows the soft keyboard when the text is
 * non-empty and the keyboard is hidden. The before and after hooks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;

import app.ui.util.KeyboardUtils;

public class AddCardTextWatcher implements TextWatcher {
    public final AddtradingCardActivity activity;

    public AddCardTextWatcher(AddtradingCardActivity addtradingCardActivity) {
        this.activity = addtradingCardActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Empty text never triggers this. The shown-check means a keyboard that is already on
        // screen is not asked to show again on each keystroke.
        if (charSequence.length() > 0 && !KeyboardUtils.isSoftInputShown(this.activity.activity)) {
            KeyboardUtils.getInstance(this.activity.activity).show();
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
