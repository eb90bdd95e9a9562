/*
 * Holds two shared composable lambdas, each created once when the class initializes. Each wraps
 * its body with a fixed key and tracking turned off.
 */
package app.composables4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder {
    public static final ComposableLambda demoRouteSpeedLambda;
    public static final ComposableLambda demoRouteSheetLambda;

    static {
        demoRouteSpeedLambda = ComposableLambdaKt.composableLambdaInstance(1570510123, false, new ComposableLambdaFactory(0));
        demoRouteSheetLambda = ComposableLambdaKt.composableLambdaInstance(-897112055, false, new TestMeisterDemoSheetLambda());
    }
}
