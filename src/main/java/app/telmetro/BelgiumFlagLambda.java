/*
 * Composable body that shows the flag emoji and welcome text for Belgium. BriviNoLambdas registers
 * it under key 1146285979, the same key it passes to traceEventStart. When invoked with a Composer
 * and a changed-flags int, it either skips its group or calls FlagEmojiAndWelcomeText with a fixed
 * country.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class BelgiumFlagLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two bits of the flags equal 2 (flags 2, for example), the first argument is
        // false and the composer may skip the group. With flags 3 it is true, and bit 0 is passed
        // as the second argument.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1146285979, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.border_crossing.ComposableSingletons$BriviNoBottomSheetKt.lambda$1146285979.<anonymous> (BriviNoBottomSheet.kt:423)");
        }
        // Passes the bare Modifier companion and Country.Belgium, with changed flags 6 and a
        // default mask of 0.
        BriviNoBottomSheetKt.FlagEmojiAndWelcomeText(Modifier.Companion, Country.Belgium.INSTANCE, composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
