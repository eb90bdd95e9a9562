/*
 * Keeps one shared composable lambda that draws the back icon, for use as icon content in the
 * onboarding login screen.
 */
package onboarding.login;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OnboardingComposables {
    /**
     * Created once when the class loads, the lambda ignores its own changed argument and always
     * calls BackIconContent with 0.
     */
    public static final ComposableLambda boxContent = ComposableLambdaKt.composableLambdaInstance(2144728569, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { onboarding3.BackIconContentKt.BackIconContent(composer, 0); return kotlin.Unit.INSTANCE; });
}
