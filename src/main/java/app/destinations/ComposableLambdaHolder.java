/*
 * Holds one shared composable lambda, created once and keyed by a fixed int, whose body is a
 * FilledButtonLabel.
 */
package app.destinations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(-1166327881, false, new FilledButtonLabel());
}
