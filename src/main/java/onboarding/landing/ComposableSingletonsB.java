/*
 * Holds two shared composable lambdas that are built once when the class loads: a
 * PreviewSingletonLambda with variant 1 and a SwitchableComposableLambda with variant 2.
 */
package onboarding.landing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.parking.ui.PreviewSingletonLambda;
import app.parking.ui.SwitchableComposableLambda;

public final class ComposableSingletonsB {

    /**
     * The fixed keys give each group a stable identity; false creates the lambdas without
     * tracking.
     */
    public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(948696494, false, new PreviewSingletonLambda(1));

    public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(-120697690, false, new SwitchableComposableLambda(2));
}
