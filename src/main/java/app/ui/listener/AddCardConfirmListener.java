/*
 * Turns a confirmed card-recognition result into manual entry. On click it reopens the activity's
 * bank_num field for typing and attaches keyboard, text and focus listeners to it. It then saves
 * the result's image URL on the activity, shows that image in add_card_no and closes the dialog.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.AddcardActivity;

import app.merchants.module.common.util.KeyboardHelper;

public final class AddCardConfirmListener implements View.OnClickListener {
    public final AddcardActivity activity;
    public final UploadimgDTO.DataDTO data;
    public final Dialog dialog;

    public AddCardConfirmListener(AddcardActivity activity, UploadimgDTO.DataDTO data, Dialog dialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text watcher is attached before the field is cleared, so it also sees the change to
        // an empty string.
        KeyboardHelper keyboardHelper = new KeyboardHelper(activity.activity);
        keyboardHelper.setKeyboardVisibilityListener(new AddcardKeyboardListener(activity));
        activity.bank_num.addTextChangedListener(new AddcardTextWatcher(activity));

        activity.bank_num.setText("");
        activity.bank_num.setHint("请填写银行卡卡号");
        // The field is made editable and focusable before requestFocus, because a view that cannot
        // take focus ignores that request.
        activity.bank_num.setEnabled(true);
        activity.bank_num.setFocusable(true);
        activity.bank_num.setFocusableInTouchMode(true);
        activity.bank_num.requestFocus();
        activity.bank_num.setOnFocusChangeListener(new BankNumFocusListener2(activity));

        // The URL is stored on the activity so that later steps read the same image that is shown.
        // DiskCacheStrategy.ALL caches both the downloaded source and the center-cropped result.
        activity.cardImageUrl = this.data.getImgUrl();
        Glide.with(activity).load(activity.cardImageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.add_card_no);

        dialog.dismiss();
    }
}
