/*
 * Each time the dialog is dismissed, sets the list view model's constraintsLive to null, so
 * whatever observes it sees the constraints cleared.
 */
package app.rensaza;

import android.content.DialogInterface;

import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment;

public final class PribeTraDismissListener implements DialogInterface.OnDismissListener {
    public final PribeTraListFragment fragment;

    public PribeTraDismissListener(PribeTraListFragment pribeTraListFragment) {
        this.fragment = pribeTraListFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.getViewModel().constraintsLive.setValue(null);
    }
}
