/*
 * Creates two shared composable lambdas once, at class initialization, each under its own fixed
 * key with tracking off, so every caller reuses the same instances.
 */
package bledevices.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaDuo {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(-329629103, false, new BottomShadowUpdateScope());
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-527428856, false, new SwitchableComposable(0));
    }
}
