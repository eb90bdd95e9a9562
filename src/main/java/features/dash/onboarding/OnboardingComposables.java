/*
 * Five shared composable lambdas, each built once at class load under a fixed key and reused by
 * every caller. lambda1 wraps LaterButtonText and lambda3 wraps SpacerLambda, with keys equal to
 * their trace keys; the other three wrap classes built with small integer arguments.
 */
package features.dash.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import reportslist.filter.ComposableLambdaFactory;

public final class OnboardingComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-864670816, false, new LaterButtonText());
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-192069325, false, new androidx.compose.material3.carousel.t(1));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(608466228, false, new SpacerLambda());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1409001781, false, new ComposableLambdaFactory(1));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(302885958, false, new androidx.compose.material3.carousel.v(2));
}
