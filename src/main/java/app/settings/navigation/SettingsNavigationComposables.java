/*
 * Holds one composable lambda built from SettingsNavigationContent when the class initializes; its
 * key matches that content's trace key.
 */
package app.settings.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SettingsNavigationComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-2046716709, false, new SettingsNavigationContent());
}
