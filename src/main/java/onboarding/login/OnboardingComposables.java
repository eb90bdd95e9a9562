package onboarding.login;

import androidx.compose.material3.tl_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coroutines.ComposableLambdaBody;

/**
 * These composable lambdas are created once, untracked, each under its own fixed key. boxContent
 * is the IconButton content in OnboardingLoginScreen.
 */
public final class OnboardingComposables {
    public static final ComposableLambda boxContent = ComposableLambdaKt.composableLambdaInstance(2144728569, false, new tl_2(1));
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(-1248934305, false,
            new ComposableLambdaBody(1));
}
