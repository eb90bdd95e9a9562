/*
 * Holds two ComposableLambda instances built once at class initialization, each under its numeric
 * key and wrapping index 0 of ToastContentLambda or ComposeLambdaFactory, with tracking turned
 * off.
 */
package app.toast;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {

    public static final ComposableLambda lambdaNeg95556172 =
            ComposableLambdaKt.composableLambdaInstance(
                    -95556172, false, new ToastContentLambda(0));

    public static final ComposableLambda lambdaNeg1267398692 =
            ComposableLambdaKt.composableLambdaInstance(
                    -1267398692, false, new ComposeLambdaFactory(0));
}
