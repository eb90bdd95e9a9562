/*
 * Runs a one-time setup step for the about activity once its context is available. The injected
 * flag stored on the activity gates the work, and the activity's generated component is then
 * fetched and cast to AboutEntryPoint.
 */
package app.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.menu.presentation.about.AboutActivity;
import nl.talririx.menu.presentation.about.Hilt_AboutActivity;

public final class AboutActivityContextListener implements OnContextAvailableListener {
    public final Hilt_AboutActivity activity;

    public AboutActivityContextListener(Hilt_AboutActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_AboutActivity hiltActivity = this.activity;
        if (hiltActivity.injected) {
            return;
        }
        // The flag is set before the component lookup, so a failing cast still leaves it true and
        // later callbacks return early.
        hiltActivity.injected = true;
        // The cast requires the generated component to be an AboutEntryPoint; anything
        // else throws ClassCastException.
        AboutEntryPoint component = (AboutEntryPoint) hiltActivity.generatedComponent();
        AboutActivity aboutActivity = (AboutActivity) hiltActivity;
        component.getClass();
    }
}
