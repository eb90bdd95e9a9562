/*
 * Runs the menu activity's one-time injection step when the activity's context becomes available,
 * guarded by the activity's injected flag.
 */
package app.menu4;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.menu.presentation.deprecated.Hilt_MenuActivity;
import nl.talririx.menu.presentation.deprecated.MenuActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_MenuActivity hiltActivity;

    public ContextAvailableListener(Hilt_MenuActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MenuActivity hiltActivity = this.hiltActivity;
        if (!hiltActivity.injected) {
            // The flag is set before any other work, so later context callbacks skip the block
            // even if one of the casts below throws.
            hiltActivity.injected = true;
            MenuActivityInjector injector = (MenuActivityInjector) hiltActivity.generatedComponent();
            MenuActivity activity = (MenuActivity) hiltActivity;
            // only checks that the generated component is present
            injector.getClass();
        }
    }
}
