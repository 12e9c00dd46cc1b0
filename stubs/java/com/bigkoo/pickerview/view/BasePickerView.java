/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which Maven Central does not serve: the dialog
   every picker lives in, built in code. It holds a vertical container with either a title bar (cancel, title,
   confirm) or the app's own layout (setLayoutRes, handed to CustomListener.customLayout), and the row of wheels. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout container;
    protected final LinearLayout wheelRow;
    protected Dialog dialog;
    protected TextView btnSubmit;
    protected TextView btnCancel;
    protected TextView tvTitle;
    protected LinearLayout titleBar;
    /** The view given to show(View), handed to the select listener. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(options.bgColorWheel != 0 ? options.bgColorWheel : Color.WHITE);
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        int pad = dp(8);
        wheelRow.setPadding(pad, pad, pad, pad);

        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            container.addView(custom);
            ViewGroup slot = findSlot(custom);
            if (slot != null) {
                slot.addView(wheelRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                container.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            buildTitleBar();
            container.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        createDialog();
    }

    /** A ViewGroup with the app's id "optionspicker"/"timepicker" inside a custom layout, to hold the wheels. */
    private ViewGroup findSlot(View custom) {
        for (String name : new String[]{"optionspicker", "timepicker"}) {
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (id != 0) {
                View v = custom.findViewById(id);
                if (v instanceof ViewGroup) {
                    return (ViewGroup) v;
                }
            }
        }
        return null;
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    private TextView barText(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color != 0 ? color : Color.parseColor("#057DFF"));
        tv.setGravity(Gravity.CENTER);
        int p = dp(16);
        tv.setPadding(p, 0, p, 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private void buildTitleBar() {
        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(options.bgColorTitle != 0 ? options.bgColorTitle : Color.parseColor("#F5F5F5"));
        btnCancel = barText(options.textContentCancel, options.textColorCancel);
        tvTitle = new TextView(context);
        tvTitle.setText(options.textContentTitle);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        tvTitle.setTextColor(options.textColorTitle != 0 ? options.textColorTitle : Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        btnSubmit = barText(options.textContentConfirm, options.textColorConfirm);
        titleBar.addView(btnCancel);
        titleBar.addView(tvTitle);
        titleBar.addView(btnSubmit);
        container.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
    }

    /** Adds one title-bar button before the confirm button (no effect with a custom layout). */
    protected TextView addBarButton(String text) {
        if (titleBar == null) {
            return null;
        }
        TextView tv = barText(text, options.textColorConfirm);
        titleBar.addView(tv, titleBar.indexOfChild(btnSubmit));
        return tv;
    }

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(options.cyclic);
        if (options.textColorCenter != 0) {
            wheel.setTextColorCenter(options.textColorCenter);
        }
        wheel.setTextSizeSp(options.textSizeContent);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void createDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    /** Hands the current choice to the app's listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's root view, the content of the dialog. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public boolean isDialog() {
        return options.isDialog;
    }
}
