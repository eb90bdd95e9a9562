/*
 * Click listener whose kind picks the action: 0 hides an EmergencyCallSheet, and any other kind
 * dismisses an ElbeNiaBackgroundDownloadDialog. The clicked view is ignored, and the target must
 * match its kind's type.
 */
package app.ui.clicklisteners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog6.ElbeNiaBackgroundDownloadDialog;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissOnClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EmergencyCallSheet) obj).hide();
                return;
            default: {
                DialogFragment dialogFragment = (ElbeNiaBackgroundDownloadDialog) obj;
                // getClass() throws NullPointerException on a null target before the dismissal is
                // attempted.
                dialogFragment.getClass();
                // Allowing state loss lets the dismiss go through even after the host's state has
                // been saved.
                dialogFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
