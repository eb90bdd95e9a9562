/*
 * Callback with two actions, picked by type. A type of 0 launches the captured permission launcher
 * with the background location permission, and any other value reloads the captured profile view
 * model's profile. target is cast without a check, so it must match the type.
 */
package app.main.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;

import app.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainActivity;

public final class PermissionLauncherAction implements Function0 {

    // Selects which action this instance performs
    public final int type;

    public final Object target;

    public PermissionLauncherAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                ActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.target;
                int i = MainActivity.TAG_NONE;
                launcher.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                return Unit.INSTANCE;
            }
            default:
                ((ProfileViewModel) this.target).loadProfile();
                return Unit.INSTANCE;
        }
    }
}
