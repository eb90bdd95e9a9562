/*
 * Holds the composable lambdas shared by the bottom-actions screen, each created once when the
 * class loads and reused by every composition.
 */
package dot.onboarding;

import androidx.compose.foundation.w1_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DotBottomActionsLambdas {
    public static final ComposableLambda primaryActionLambda;
    public static final ComposableLambda connectionProblemLambda;
    public static final ComposableLambda connectionProblemOutlineLambda;
    public static final ComposableLambda updateProblemLambda;
    public static final ComposableLambda soundSettingsLambda;
    static {
        primaryActionLambda = ComposableLambdaKt.composableLambdaInstance(
            126644341,
            false,
            new PrimaryActionLambda());
        connectionProblemLambda = ComposableLambdaKt.composableLambdaInstance(
            1457191006,
            false,
            new ConnectionProblemLambda());
        connectionProblemOutlineLambda = ComposableLambdaKt.composableLambdaInstance(
            -727084931,
            false,
            new ConnectionProblemOutlineLambda());
        // Passing 0 to BottomActionsLambda selects its update-problem branch, the one whose trace
        // id is -800669509.
        updateProblemLambda = ComposableLambdaKt.composableLambdaInstance(
            -800669509,
            false,
            new BottomActionsLambda(0));
        soundSettingsLambda = ComposableLambdaKt.composableLambdaInstance(
                -874254087,
                false,
                new w1_2(1));
    }
}
