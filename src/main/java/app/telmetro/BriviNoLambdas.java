/*
 * Builds four composable lambda singletons once, in the static initializer, so every caller shares
 * the same instances. Each wraps a Function2 body under an int key, and that key matches the one
 * the body passes to traceEventStart.
 */
package app.telmetro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BriviNoLambdas {
    public static final ComposableLambda placeholderLambda;
    public static final ComposableLambda secondPlaceholderLambda;
    public static final ComposableLambda dragHandleLambda;
    public static final ComposableLambda belgiumFlagLambda;

    static {
        // The false argument creates the lambda as untracked. Id 0 selects the first branch of
        // ComposableSingletonLambda, which draws nothing.
        placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-351832671, false, new ComposableSingletonLambda(0));
        secondPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-325137417, false, new CloseButtonLabelLambda());
        dragHandleLambda = ComposableLambdaKt.composableLambdaInstance(1968599253, false, new DragHandleSheetLambda());
        belgiumFlagLambda = ComposableLambdaKt.composableLambdaInstance(1146285979, false, new BelgiumFlagLambda());
    }
}
