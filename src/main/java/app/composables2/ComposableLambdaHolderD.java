/*
 * Three static ComposableLambda wrappers for the HOP_HOP_GAS_EROP settings bodies and the related
 * warning composable. Each is built once at class initialization and is untracked.
 */
package app.composables2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderD {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;
    static {
        ComposableLambda composableLambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(727139797, false, new HopHopGasWarningComposable());
        firstLambda = composableLambdaInstance1;
        // This key equals the one AbstractStringBase passes to traceEventStart. Keeping the two
        // equal makes trace events and this group refer to the same lambda.
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(-1393652728, false, new AbstractStringBase());
        secondLambda = composableLambdaInstance2;
        // This key likewise matches the trace key used inside HopHopGasWarningLambdaB.
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-1437180481, false, new HopHopGasWarningLambdaB());
        thirdLambda = composableLambdaInstance3;
    }
}
