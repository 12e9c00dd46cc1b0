/*
 * Shows an internet-error tip dialog on the fragment's activity and offers the user a retry or a
 * quit. The dialog is built only when the fragment holds none. Before building it, the fragment's
 * pending and try-again dialogs are dismissed and cleared. Confirm dismisses the dialog, records a
 * retry event, sets the retry flag, moves the presenter to step 2 and starts the will flow again.
 * Cancel records a quit event and finishes the fragment with the stored error. All dialog
 * references live in the fragment and are read and written through its static accessors.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.obvetor.changshua.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.common.KycWaSDK;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.TipDialog;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

/**
 * The type Show error dialog runnable.
 */
public class ShowErrorDialogRunnable implements Runnable {
    private final FacePageFragment fragment;
    private final String message;
    private final String code;
    private final String detail;
    private final String extra;

    /**
     * Instantiates a new Show error dialog runnable.
     *
     * @param fragment the fragment
     * @param message  the message
     * @param code     the code
     * @param detail   the detail
     * @param extra    the extra
     */
    public ShowErrorDialogRunnable(FacePageFragment fragment, String message, String code,
            String detail, String extra) {
        this.fragment = fragment;
        this.message = message;
        this.code = code;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Nothing is done once the fragment is detached, because the dialog needs the activity as
        // its context.
        if (fragment.getActivity() == null) {
            return;
        }

        // An existing dialog is reused unchanged and keeps the message and click handling it was
        // built with; only the show step below runs again.
        if (FacePageFragment.getInternetErrorDialog(fragment) == null) {
            if (FacePageFragment.getPendingDialog(fragment) != null) {
                FacePageFragment.getPendingDialog(fragment).dismiss();
                FacePageFragment.setPendingDialog(fragment, null);
            }
            if (FacePageFragment.getTryAgainDialog(fragment) != null) {
                FacePageFragment.getTryAgainDialog(fragment).dismiss();
                FacePageFragment.setTryAgainDialog(fragment, null);
            }

            FacePageFragment.setInternetErrorDialog(fragment, new TipDialog(fragment.getActivity())
                    .setTitleText(FacePageFragment.getConfig(fragment).getWording().kyc_internet_error)
                    .setContentText(message)
                    .setConfirmText(FacePageFragment.getConfig(fragment).getWording().kyc_try_again)
                    .setCancelText(FacePageFragment.getConfig(fragment).getWording().kyc_no_more));

            // The translucent background is set on the dialog's window after it is built, so it
            // applies before the first show.
            FacePageFragment.getInternetErrorDialog(fragment).getWindow()
                    .setBackgroundDrawableResource(R.color.wbcf_translucent_background);
            FacePageFragment.getInternetErrorDialog(fragment)
                    .setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            WLogger.d(FacePageFragment.getLogTag(), "click try again");
                            // This null check matters because other code can clear this field, as
                            // WillFinishListener.onRestart does. The reference is not cleared here
                            // after dismiss, so a later run shows the same dialog again.
                            if (FacePageFragment.getInternetErrorDialog(fragment) != null) {
                                FacePageFragment.getInternetErrorDialog(fragment).dismiss();
                            }
                            KycWaSDK.getInstance().trackCustomKVEvent(fragment.getActivity(),
                                    "facepage_get_flash_res_retry", null, null);
                            // The retry flag is set before the step change and the restart of the
                            // will flow, so both run with the flag already set.
                            FacePageFragment.setRetryFlag(fragment, true);
                            FacePageFragment.getPresenter(fragment).setStep(2);
                            FacePageFragment.startWill(fragment);
                        }

                        @Override
                        public void onCancel() {
                            KycWaSDK.getInstance().trackCustomKVEvent(fragment.getActivity(),
                                    "facepage_get_flash_res_quit", null, null);
                            // The code, detail, message and extra captured by this runnable are
                            // passed on, so quitting reports the failure that raised the dialog.
                            FacePageFragment.finishWithError(fragment, code, detail, message, extra);
                        }
                    });
        }
        // The activity is checked again here because showing a dialog on a finishing activity can
        // fail.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            WLogger.d(FacePageFragment.getLogTag(), "mDialog.show()");
            FacePageFragment.getInternetErrorDialog(fragment).show();
        }
    }
}
