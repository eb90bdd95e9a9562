/*
 * Zero-argument function whose result is chosen by the kind fixed at construction. Negative kinds
 * also reach the default branch, and each non-zero call allocates a fresh ObjectSerializer.
 */
package app.checkout;

import java.lang.annotation.Annotation;

import app.navigation.routes.MaximumSpeed;

public final class MaximumSpeedRouteFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public MaximumSpeedRouteFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields Unit; any other kind builds the wrapper for the MaximumSpeed route object.
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                // The string becomes the serializer descriptor's serial name, and the empty array
                // gives the object no annotations.
                return new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.MaximumSpeed", MaximumSpeed.INSTANCE, new Annotation[0]);
        }
    }
}
