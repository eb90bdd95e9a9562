/*
 * Zero-argument function that either does nothing and returns Unit or builds the serializer for
 * the sound settings route object, depending on a kind fixed at construction.
 */
package app.base;

import java.lang.annotation.Annotation;

import app.navigation.routes.SoundSettings;

import nl.talririx.controllers.activities.base.BaseActivity;

import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Unit;

public final class BaseActivityAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 is special; every other value, negative ones included, takes the serializer branch.
     */
    public final int kind;

    public BaseActivityAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 does nothing; any other kind yields the serializer of the sound settings route.
        switch (this.kind) {
            case 0:
                int i = BaseActivity.$stable;
                return Unit.INSTANCE;
            default:
                // Builds a new serializer on each call, binding the serial name string to the
                // SoundSettings singleton with no class annotations.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SoundSettings", SoundSettings.INSTANCE, new Annotation[0]);
        }
    }
}
