/*
 * Holds one composable lambda, built once in the static initializer and shared by every reader of
 * the field.
 */
package settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.incident.screens.SettingsAdsItemLambda;

public final class ComposableSingletons {
    public static final ComposableLambda COMPOSABLE_LAMBDA;

    static {
        // Built with a fixed key, tracking off, wrapping a SettingsAdsItemLambda made with
        // argument 1.
        COMPOSABLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(1729193771, false, new SettingsAdsItemLambda(1));
    }
}
