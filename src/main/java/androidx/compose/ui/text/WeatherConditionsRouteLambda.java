/*
 * Zero-argument factory whose kind picks its result, and kinds other than 0 build a
 * kotlinx.serialization ObjectSerializer for the WeatherConditions singleton route.
 */
package androidx.compose.ui.text;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import app.navigation.routes.WeatherConditions;

import kotlinx.serialization.internal.ObjectSerializer;

public final class WeatherConditionsRouteLambda implements Function0 {
    public final int a;

    public WeatherConditionsRouteLambda(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            default:
                // The serial name is the route's fully qualified name and no annotations are
                // attached. The serializer therefore encodes the object as an empty structure and
                // decodes back to the same INSTANCE.
                return new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.WeatherConditions", WeatherConditions.INSTANCE, new Annotation[0]);
        }
    }
}
