/*
 * Watches fragment back stack changes and tells the held activity after each one whether its
 * navigation icon should show the root state.
 */
package app.base;

import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.activities.base.BaseViewBindingActionBarActivity;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseViewBindingActionBarActivity activity;

    public BackStackChangeListener(BaseViewBindingActionBarActivity baseViewBindingActionBarActivity) {
        this.activity = baseViewBindingActionBarActivity;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        int i = BaseViewBindingActionBarActivity.$stable;
        BaseViewBindingActionBarActivity baseViewBindingActionBarActivity = this.activity;
        FragmentManager currentChildFragmentManager = baseViewBindingActionBarActivity.getCurrentChildFragmentManager();
        // Passes true only when a current child fragment manager exists and its back stack is
        // empty; a null manager gives false, as does any stack with entries, so a count of 2 gives
        // false.
        baseViewBindingActionBarActivity.updateNavigationIcon(currentChildFragmentManager != null && currentChildFragmentManager.getBackStackEntryCount() == 0);
    }
}
