/*
 * Holds three shared composable lambdas created once when the class initializes, each untracked
 * and wrapping a lambda object built with the argument 1.
 */
package app.onboarding2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.o0_2;

import app.ui.compose.ColumnOrBoxTextLambda;
import app.ui.compose.WarningSheetLambda;

public final class PreviewLambdas {
    /**
     * The runtime uses the fixed integer key to identify each lambda's group.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1683223690, false, new ColumnOrBoxTextLambda(1));
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-326410263, false, new o0_2(1));
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1751402117, false, new WarningSheetLambda(1));
}
