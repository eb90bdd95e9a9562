/*
 * Creates two composable lambdas once at class load, for an auto start preview and a movement
 * preview, each with its own fixed key.
 */
package autostart;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.composables2.AutoStartMovementComposable;

public final class ScreenComposables {
    public static final ComposableLambda autoStartPreview = ComposableLambdaKt.composableLambdaInstance(-1649781460, false, new AutoStartPreviewContent());
    public static final ComposableLambda movementPreview = ComposableLambdaKt.composableLambdaInstance(539052376, false, new AutoStartMovementComposable(1));
}
