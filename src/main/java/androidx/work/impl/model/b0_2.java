/*
 * Handles one input according to a. With 0 it runs WorkSpecDao_Impl.F with the String in b on the
 * given SQLiteConnection. With 1 it pushes a speed-limit result into the HUD's two speed-limit
 * views. Any other value sets banner visibility on the SettingsViewModel in b. Field b holds a
 * different type in each case, so the constructor's object must match its int, or the cast throws
 * ClassCastException.
 */
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import app.databinding.HudBinding;

import functions2.l_2;

import nl.talririx.features.hud.views.activities.HUDActivity;

import settings.SettingsViewModel;

import app.speed.SpeedLimitInfo;

// Runs one of several merged callbacks, selected by a.
public final class b0_2
implements l_2 {
    public final int a;
    public final Object b;

    public b0_2(Object object, int n) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.a;
        Object object2 = this.b;
        switch (n) {
            default: {
                SettingsViewModel settingsViewModel = (SettingsViewModel)object2;
                boolean bl = (Boolean)object;
                settingsViewModel.setBannerVisible(bl);
                return yb.b0_2.a;
            }
            case 1: {
                HUDActivity hUDActivity = (HUDActivity)object2;
                SpeedLimitInfo.SpeedLimitResult speedLimitResult = (SpeedLimitInfo.SpeedLimitResult)object;
                int n2 = HUDActivity.stable;
                HudBinding hudBinding = (HudBinding)hUDActivity.getBinding();
                // A null result leaves both views untouched, and both paths return yb.b0_2.a.
                if (speedLimitResult != null) {
                    // The container view and the full-screen tablet view get the same result, so
                    // both layouts show one limit.
                    hudBinding.speedLimitToggleContainer.speedLimitView.showSpeedLimit(speedLimitResult);
                    hudBinding.speedLimitToggleFullScreenTablet.speedLimitView.showSpeedLimit(speedLimitResult);
                    return yb.b0_2.a;
                }
                return yb.b0_2.a;
            }
            case 0: 
        }
        object = (SQLiteConnection)object;
        return WorkSpecDao_Impl.F((String)object2, (SQLiteConnection)object);
    }
}
