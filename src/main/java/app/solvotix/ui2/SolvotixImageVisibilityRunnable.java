/*
 * A Runnable that shows or hides the imageView of the fragment's SolvotixActivity according to a
 * flag fixed at construction.
 */
package app.solvotix.ui2;

import app.core.coroutines.ViewUtils;

import nl.talririx.controllers.activities.solvotix.SolvotixActivity;

public final class SolvotixImageVisibilityRunnable implements Runnable {
    public final boolean visible;
    public final BaseSolvotixFragment owner;

    public SolvotixImageVisibilityRunnable(BaseSolvotixFragment baseSolvotixFragment, boolean z) {
        this.owner = baseSolvotixFragment;
        this.visible = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseSolvotixFragment baseSolvotixFragment = this.owner;
        // The activity holder can yield null. In that case run() does nothing, so posting this
        // runnable when no activity is available is harmless.
        SolvotixActivity solvotixActivity = baseSolvotixFragment.solvotixActivity.getValue();
        if (solvotixActivity != null) {
            // The third argument is passed as false on every run.
            ViewUtils.setVisible(solvotixActivity.getBinding().imageView, this.visible, false);
        }
    }
}
