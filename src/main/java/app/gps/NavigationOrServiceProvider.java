package app.gps;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;

// import network.WebserviceClient;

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
                // The first commit's line; it can't compile: network.WebserviceClient (a client with a Companion
                // getInstance(Context)) exists nowhere in the tree, and no first-commit caller builds kind 0.
                // return WebserviceClient.Companion.getInstance((Context) value);
                throw new UnsupportedOperationException("network.WebserviceClient is not in the tree");
            default:
                // Every non-zero kind navigates to RetryEvent, with no extra options.
                NavControllerKt.navigateSafelyToRoute((NavHostController) value, NorsavexNavigationScreens.ActivateAddLicensePlate.INSTANCE, null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
