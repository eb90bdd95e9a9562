/*
 * Holds two static composable lambdas, created once when the class loads, that wrap
 * PositiveIconContent and NegativeIconContent under fixed keys with tracking off.
 */
package app.ratingbuttons;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SignalComposables {
    public static final ComposableLambda positiveIcon = ComposableLambdaKt.composableLambdaInstance(2073279891, false, new PositiveIconContent());
    public static final ComposableLambda negativeIcon = ComposableLambdaKt.composableLambdaInstance(-1278892209, false, new NegativeIconContent());
}
