/*
 * Dismiss listener for a dialog of the create-profile activity: whenever the dialog is dismissed,
 * for any reason, it asks the activity to show its Google continue option.
 */
package app.base;

import android.content.DialogInterface;

import nl.talririx.controllers.activities.base.BaseCreateProfileViewBindingActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseCreateProfileViewBindingActivity activity;

    public DialogDismissListener(BaseCreateProfileViewBindingActivity baseCreateProfileViewBindingActivity) {
        this.activity = baseCreateProfileViewBindingActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = BaseCreateProfileViewBindingActivity.NO_RESULT;
        this.activity.showContinueWithGoogle();
    }
}
