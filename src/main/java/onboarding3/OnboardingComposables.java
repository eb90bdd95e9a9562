/*
 * Holds one static composable lambda that draws the back icon, used as the IconButton content in
 * BackPressedContent. It is built once when the class loads and reused by each composition.
 */
package onboarding3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OnboardingComposables {
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(-1196696097, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (composer, changed) -> { BackIconContentKt.BackIconContent(composer, 0); return kotlin.Unit.INSTANCE; });
}
