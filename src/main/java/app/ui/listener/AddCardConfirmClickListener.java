/*
 * Handles the confirm button of an image dialog on the trading-card screen. It clears the
 * card-number field and makes it editable again, with a hint asking for a credit card number. It
 * wires that field to a keyboard listener, a text watcher and a focus listener for later typing.
 * It then records the uploaded image URL on the activity, shows that image and closes the dialog.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.changshua.merchants.model.UploadimgDTO;
import com.obvetor.changshua.merchants.ui.activity.AddtradingCardActivity;
import app.merchants.module.common.util.KeyboardHelper;

public final class AddCardConfirmClickListener implements View.OnClickListener {
    public final AddtradingCardActivity activity;
    public final UploadimgDTO.DataDTO data;
    public final Dialog dialog;

    public AddCardConfirmClickListener(AddtradingCardActivity activity, UploadimgDTO.DataDTO data,
                                       Dialog dialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        KeyboardHelper helper = new KeyboardHelper(activity.activity);
        helper.setKeyboardVisibilityListener(new AddtradingCardInputListener(activity));
        activity.bank_num.addTextChangedListener(new AddCardTextWatcher(activity));
        activity.bank_num.setText("");
        activity.bank_num.setHint("请填写信用卡卡号");
        activity.bank_num.setEnabled(true);
        activity.bank_num.setFocusable(true);
        activity.bank_num.setFocusableInTouchMode(true);
        activity.bank_num.requestFocus();
        activity.bank_num.setOnFocusChangeListener(new AddtradingCardNumberFocusListener(activity));
        // The URL is stored on the activity, where it outlives the dialog. Glide then loads that
        // same value, centre-cropped and with every form cached on disk (DiskCacheStrategy.ALL),
        // into the card image view.
        activity.imageUrl = data.getImgUrl();
        Glide.with(activity).load(activity.imageUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.add_card_no);
        dialog.dismiss();
    }
}
