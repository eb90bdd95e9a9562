/*
 * Composable body that, unless skipped, shows SelectPaymentMethodScreen with null as the first
 * argument, true as the second, three Function0 actions and one Function1 selection callback. All
 * four callbacks are created only on first composition and then read from four consecutive
 * composition slots, so their order is fixed. ComposableLambdaHolderA.selectPaymentMethodLambda
 * registers this body under its trace key.
 */
package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class SelectPaymentMethodScreenLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        int changed = ((Integer) $changed).intValue();
        // A value of 2 in the low two bits of changed lets the composer skip; a value of 3 gives 3
        // & 3 = 3, and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-540480412, changed, -1, "nl.talririx.features.common4411.shared.composables.ComposableSingletons$SelectPaymentMethodScreenKt.lambda$-540480412.<anonymous> (SelectPaymentMethodScreen.kt:223)");
            }
            Object rememberedPrimary = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty appears only for a slot never written; later compositions skip construction
            // and reuse the stored object.
            if (rememberedPrimary == companion.getEmpty()) {
                rememberedPrimary = new androidx.window.embedding.k0_2(3);
                composer.updateRememberedValue(rememberedPrimary);
            }
            kotlin.jvm.functions.Function0 onPrimaryAction = (kotlin.jvm.functions.Function0) rememberedPrimary;
            Object rememberedSecondary = composer.rememberedValue();
            if (rememberedSecondary == companion.getEmpty()) {
                rememberedSecondary = new androidx.window.embedding.l0_2(2);
                composer.updateRememberedValue(rememberedSecondary);
            }
            kotlin.jvm.functions.Function0 onSecondaryAction = (kotlin.jvm.functions.Function0) rememberedSecondary;
            // Each read advances to the next slot, so this one returns the object stored by the
            // third update rather than the first.
            Object rememberedTertiary = composer.rememberedValue();
            if (rememberedTertiary == companion.getEmpty()) {
                rememberedTertiary = new androidx.window.embedding.m0_2(2);
                composer.updateRememberedValue(rememberedTertiary);
            }
            kotlin.jvm.functions.Function0 onTertiaryAction = (kotlin.jvm.functions.Function0) rememberedTertiary;
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == companion.getEmpty()) {
                rememberedSelection = new androidx.compose.animation.core.y(1);
                composer.updateRememberedValue(rememberedSelection);
            }
            // The trailing ints are the change and default masks for the six parameters.
            SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(null, true, onPrimaryAction, onSecondaryAction, onTertiaryAction, (kotlin.jvm.functions.Function1) rememberedSelection, composer, 224688, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
