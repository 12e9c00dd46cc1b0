/*
 * Receives the will recording's callbacks and runs each one on the UI thread. Each callback stops
 * the will flow through the current face mode and resets the fragment's will state. A finish
 * stores the token and extra on the fragment and moves the presenter to step 6. A native exception
 * drops the fragment's will callback and passes the error to the fragment's will error handling. A
 * restart also resets the face state and moves the presenter to step 9. It then shows a try-again
 * dialog, whose title is a tip the will config picks by error code; confirm moves to step 2, and
 * cancel falls back to the same error handling.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.fragment;

import com.obvetor.changshua.merchants.R;
import com.tencent.cloud.huiyansdkface.facelight.config.will.WillConfig;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceModeProviders;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbWillFinishCallback;
import com.tencent.cloud.huiyansdkface.facelight.ui.widget.TipDialog;
import com.tencent.cloud.huiyansdkface.normal.thread.ThreadOperate;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

/**
 * 录制完成回调
 */
public class WillFinishListener implements WbWillFinishCallback {
    /**
     * Used only by onRestart, to supply the dialog title for the error codes it recognises.
     */
    private final WillConfig willConfig;
    private final FacePageFragment fragment;

    /**
     * Instantiates a new Will finish listener.
     *
     * @param fragment   the fragment
     * @param willConfig the will config
     */
    public WillFinishListener(FacePageFragment fragment, WillConfig willConfig) {
        this.fragment = fragment;
        this.willConfig = willConfig;
    }

    @Override
    public void onFinish(final String token, final String extra) {
        WLogger.d(FacePageFragment.getLogTag(), "will finished!");

        // All fragment state changes are posted to the UI thread, where they run in order with
        // other UI work on the same fields.
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The token and extra are stored before the step changes, so they are already set
                // when the presenter moves to step 6.
                FacePageFragment.setFinishToken(fragment,token);
                FacePageFragment.setFinishExtra(fragment,extra);

                // The will flow is stopped through the current face mode, which is given the
                // fragment's child fragment manager.
                WbFaceModeProviders.faceMode().stopWill(fragment.getChildFragmentManager());
                FacePageFragment.resetWillState(fragment);
                FacePageFragment.getPresenter(fragment).setStep(6);
            }
        });
    }

    @Override
    public void onNativeException(final WbFaceInnerError error) {
        WLogger.d(FacePageFragment.getLogTag(), "will onNativeException:" + error.reason);

        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WbFaceModeProviders.faceMode().stopWill(fragment.getChildFragmentManager());

                // The fragment's will callback is cleared before the error is handled.
                if (FacePageFragment.getWillCallback(fragment) != null) {
                    FacePageFragment.setWillCallback(fragment, null);
                }
                FacePageFragment.resetWillState(fragment);
                FacePageFragment.handleWillError(fragment, error);
            }
        });
    }


    @Override
    public void onRestart(final WbFaceInnerError error) {
        WLogger.d(FacePageFragment.getLogTag(), "will onRestart");

        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the fragment is detached or its activity is finishing, the restart is
                // dropped entirely: the step does not change and no dialog appears.
                if (fragment.getActivity() == null) {
                    return;
                }
                if (fragment.getActivity().isFinishing()) {
                    return;
                }

                if (FacePageFragment.getWillCallback(fragment) != null) {
                    FacePageFragment.setWillCallback(fragment, null);
                }
                WbFaceModeProviders.faceMode().stopWill(fragment.getChildFragmentManager());
                FacePageFragment.resetWillState(fragment);
                FacePageFragment.resetFaceState(fragment);
                FacePageFragment.getPresenter(fragment).setStep(9);

                // the restart tip comes from the will config, chosen by the error code
                String warning = "";

                // The error code selects the title. For example, "41102" gives
                // getTipForCode41102(). Any other code keeps the empty title, and a null code does
                // too, because the constant's equals returns false for null.
                if ("41102".equals(error.code)) {
                    warning = willConfig.getTipForCode41102();
                } else if ("41106".equals(error.code)) {
                    warning = willConfig.getTipForCode41106();
                }

                // The pending and internet-error dialogs are dismissed and cleared so they do not
                // stay open under the try-again dialog.
                if (FacePageFragment.getPendingDialog(fragment) != null) {
                    FacePageFragment.getPendingDialog(fragment).dismiss();
                    FacePageFragment.setPendingDialog(fragment, null);
                }

                if (FacePageFragment.getInternetErrorDialog(fragment) != null) {
                    FacePageFragment.getInternetErrorDialog(fragment).dismiss();
                    FacePageFragment.setInternetErrorDialog(fragment, null);
                }

                // An existing try-again dialog is reused with the title and cancel error of the
                // restart that built it; a new warning only applies when none is held.
                if (FacePageFragment.getTryAgainDialog(fragment) == null) {
                    FacePageFragment.setTryAgainDialog(fragment, new TipDialog(fragment.getActivity())
                            .setTitleText(warning)
                            .setConfirmText(FacePageFragment.getConfig(fragment).getWording().kyc_try_again)
                            .setCancelText(FacePageFragment.getConfig(fragment).getWording().kyc_cancel));

                    FacePageFragment.getTryAgainDialog(fragment).getWindow().setBackgroundDrawableResource(R.color.wbcf_translucent_background);
                    FacePageFragment.getTryAgainDialog(fragment).setOnDialogClickListener(new TipDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            WLogger.d(FacePageFragment.getLogTag(), "restart will");

                            // Confirm only moves the presenter back to step 2.
                            FacePageFragment.getPresenter(fragment).setStep(2);
                        }

                        @Override
                        public void onCancel() {
                            // Cancel hands this restart's error to the same handler that native
                            // exceptions use.
                            FacePageFragment.handleWillError(fragment, error);
                        }
                    });
                }
                // No activity check is made here, because run returned at the top if the activity
                // was missing or finishing.
                FacePageFragment.getTryAgainDialog(fragment).show();
            }
        });
    }
}
