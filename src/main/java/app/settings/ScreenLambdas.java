/*
 * Keeps the settings screen's icon and play-button composable lambdas as static singletons under
 * fixed keys, so compositions reuse the same two instances.
 */
package app.settings;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenLambdas {
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(1575008279, false, new f_2(1));
    public static final ComposableLambda playButtonContent = ComposableLambdaKt.composableLambdaInstance(1698692540, false, new PlaySettingsButtonContent());
}
