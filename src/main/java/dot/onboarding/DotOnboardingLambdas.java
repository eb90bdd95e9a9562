/*
 * Static composable lambdas for the onboarding screen, built once at class load and shared across
 * compositions.
 */
package dot.onboarding;

import androidx.compose.material3.hv_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import bledevices.ui.EnumOrCloseIconLambda;

public final class DotOnboardingLambdas {
    /**
     * The key equals the trace id used inside CloseIconLambda.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(
            -807857554,
            false,
            new CloseIconLambda());

    public static final ComposableLambda pageLambda = ComposableLambdaKt.composableLambdaInstance(
            1904690487,
            false,
            new EnumOrCloseIconLambda(1));

    /**
     * OnboardingScaffoldWrapper passes this lambda to DefaultTopAppBar cast to Function3, which
     * works because a ComposableLambda implements several function arities.
     */
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(
            1511859764,
            false,
            new DotOnboardingTopBarSlot());
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(
            -912672795,
            false,
            new hv_2(1));

}
