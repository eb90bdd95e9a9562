/*
 * Holds two shared composable lambdas that are built once when the class loads: a ButtonSlotLambda
 * with variant 1 and an OnboardingSkipButton.
 */
package onboarding.landing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ButtonSlotLambda;

public final class ComposableSingletons {

    /**
     * Each fixed int key identifies its lambda group; false creates the lambda without tracking.
     */
    public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(536786812, false, new ButtonSlotLambda(1));

    public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(-268128552, false, new OnboardingSkipButton());
}
