package app.gps;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;


import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

/**
 * Its behaviour depends on kind, and value must match it: a Context for kind 0, a
 * NavHostController for anything else.
 */
public final class NavigationOrServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object value;

    public NavigationOrServiceProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // A mismatched value fails here with ClassCastException.
                throw new UnsupportedOperationException("nothing constructs the service branch");
            default:
                // Every non-zero kind navigates to RetryEvent, with no extra options.
                NavControllerKt.navigateSafelyToRoute((NavHostController) value, NorsavexNavigationScreens.ActivateAddLicensePlate.INSTANCE, null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
