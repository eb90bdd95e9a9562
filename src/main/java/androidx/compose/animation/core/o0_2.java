/*
 * Returns one of four values, chosen by tag a, each produced only when invoked. Three come from
 * static factories, and the last is a new kotlinx.serialization ObjectSerializer for the
 * AutostartHome route object.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import app.navigation.routes.AutostartHome;

import kotlinx.serialization.internal.ObjectSerializer;

public final class o0_2 implements Function0 {
    public final int a;

    public o0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TransitionKt.a();
            case 1:
                return PlatformSelectionBehaviors_androidKt.a();
            case 2:
                return SafeActivityEmbeddingComponentProvider.c();
            default:
                // Each call builds a new serializer. Its serial name is the route's fully
                // qualified name, its instance is the AutostartHome singleton, and the empty
                // annotation array attaches no class annotations.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAutoStartNavigationRoute.AutostartHome", AutostartHome.INSTANCE, new Annotation[0]);
        }
    }
}
