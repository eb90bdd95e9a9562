/*
 * Clears the fragment's currentDialog reference when a dialog is dismissed, so the fragment holds
 * no reference to a dialog that is gone.
 */
package app.drararex.ui;

import android.content.DialogInterface;

import app.reports2.ReportTypeSupplier;

public final class TripOverviewDismissListener implements DialogInterface.OnDismissListener {

    public final TripOverviewFragment fragment;

    public TripOverviewDismissListener(ReportTypeSupplier supplier, TripOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.currentDialog = null;
    }
}
