package app.ui.listeners;

import app.ui.dialog.PhotoPickDialog;

/** The avatar photo dialog's listener: the dialog opens the camera or gallery for owner's fragment. */
public class UserFragmentCallback implements PhotoPickDialog.PhotoPickListener {
    public final PermissionDialogCallback owner;

    public UserFragmentCallback(PermissionDialogCallback owner) {
        this.owner = owner;
    }
}
