/*
 * Performs the TelveMex activity's member injection once its context becomes available. The
 * activity's injected flag makes injectTelveMexActivity run at most once per activity instance.
 */
package telvemex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.pro.presentation.Hilt_TelveMexActivity;
import nl.talririx.pro.presentation.TelveMexActivity;

public final class ContextListener implements OnContextAvailableListener {
    public final Hilt_TelveMexActivity activity;

    public ContextListener(Hilt_TelveMexActivity activity) {
        this.activity = activity;
    }

    /**
     * Injects once, as soon as the activity's context becomes available.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later context callback skips the injection.
        if (!activity.injected) {
            activity.injected = true;
            ((TelveMexActivity_GeneratedInjector) activity.generatedComponent()).injectTelveMexActivity((TelveMexActivity) activity);
        }
    }
}
