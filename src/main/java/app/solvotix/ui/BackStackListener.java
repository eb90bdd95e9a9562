/*
 * Back-stack listener that swaps the image in the activity binding's imageView between a close
 * icon and a back arrow as fragments are pushed and popped.
 */
package app.solvotix.ui;

import androidx.fragment.app.FragmentManager;


import nl.talririx.controllers.activities.solvotix.SolvotixActivity;

import rge.tech.usuarios.R;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final SolvotixActivity activity;
    public final FragmentManager fragmentManager;

    public BackStackListener(SolvotixActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onBackStackChanged() {
        int defaultIndex = SolvotixActivity.DEFAULT_INDEX;
        // Example: one pushed entry gives a count of 1 and the back arrow; popping it brings the
        // count to 0 and the close icon.
        boolean isAtRoot = this.fragmentManager.getBackStackEntryCount() == 0;

        // Close icon on the root screen, back arrow when something can be popped.
        this.activity.getBinding().imageView.setImageResource(isAtRoot ? R.drawable.common_close : R.drawable.ic_back_arrow);
    }
}
