/*
 * Click listener that, for kind 0, answers an EmergencyCallSheet with false, and for any other
 * kind dismisses an ElbeNiaBackgroundDownloadDialog. Its second branch matches the other-kind
 * branch of DismissOnClickListener.
 */
package app.ui.clicklisteners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog6.ElbeNiaBackgroundDownloadDialog;

public final class ToggleOnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleOnClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EmergencyCallSheet) obj).onAnswer(false);
                return;
            default: {
                DialogFragment dialogFragment = (ElbeNiaBackgroundDownloadDialog) obj;
                // A null target fails here with NullPointerException rather than inside
                // dismissAllowingStateLoss.
                dialogFragment.getClass();
                // Dismisses without the state-saved check, so a click after the host saved its
                // state still closes the dialog.
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
