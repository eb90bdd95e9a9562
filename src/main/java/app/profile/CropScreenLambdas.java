/*
 * Keeps the crop screen's two composable lambdas as static singletons under fixed keys, so every
 * composition reuses the same instances.
 */
package app.profile;

import androidx.compose.material.a5_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CropScreenLambdas {
    public static final ComposableLambda checkIcon = ComposableLambdaKt.composableLambdaInstance(-2088623062, false, new CheckIconContent());
    public static final ComposableLambda cropContent = ComposableLambdaKt.composableLambdaInstance(-1884567939, false, new a5_2(1));
}
