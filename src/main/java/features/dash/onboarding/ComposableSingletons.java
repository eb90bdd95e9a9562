/*
 * Holds two shared composable lambdas, each built once at class load under a fixed key; the second
 * wraps CongratulationsScreenLambda, and its key equals that lambda's trace key.
 */
package features.dash.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda lambda$1282393875 = ComposableLambdaKt.composableLambdaInstance(-1282393875, false, new androidx.compose.foundation.gestures.o_2(1));
    public static final ComposableLambda lambda$2113059025 = ComposableLambdaKt.composableLambdaInstance(-2113059025, false, new CongratulationsScreenLambda());
}
