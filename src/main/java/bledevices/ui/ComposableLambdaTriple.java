/*
 * Builds three shared composable lambdas in a static initializer, each under a fixed key with
 * tracking disabled. The bodies are a kind-0 holder, a checkable item and a kind-0 settings-report
 * lambda, and every reader of these fields gets the same instances.
 */
package bledevices.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaTriple {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaTwo;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(95180165, false, new ComposableLambdaHolder(0));
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-303843152, false, new CheckableItemLambda());
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(544541422, false, new DeviceSettingsReportLambda(0));
    }
}
