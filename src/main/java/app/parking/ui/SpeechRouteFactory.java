/*
 * Variant 0 returns Unit; every other variant returns a kotlinx serializer for the
 * SpeechAndSoundpacks singleton route.
 */
package app.parking.ui;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import app.navigation.routes.SpeechAndSoundpacks;

public final class SpeechRouteFactory implements Function0 {
    public final int variant;

    public SpeechRouteFactory(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // This serial name is how the route is identified once encoded; altering it breaks
                // matching with routes already encoded under the old name.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SpeechAndSoundpacks",
                        SpeechAndSoundpacks.INSTANCE, new Annotation[0]);
        }
    }
}
