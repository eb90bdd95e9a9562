/*
 * Builds two shared composable lambdas once, at class load: one wraps the open-in-new icon body
 * and the other the delete icon item, each under a fixed key.
 */
package bledevices.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaPair {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda footerLambda;

    static {
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-141121128, false, new OpenInNewIconComposable());
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-1004305940, false, new DeleteIconItem());
    }
}
