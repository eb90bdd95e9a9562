/*
 * Composable body that draws the landscape sheet content with the modifier, country, colours,
 * click callback and background colour captured at construction. Unlike the restart blocks, it
 * runs the composer's skip check and opens its own trace event before the call.
 * SheetContentWithDetailsRecomposer is its portrait counterpart.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.progress.CitsBaseUrlKt.SheetColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class SheetContentRecomposer implements Function2 {
    public final Modifier $modifier;
    public final Country $country;
    public final SheetColors $colors;
    public final Function0 $onClick;
    /**
     * Raw colour value, passed to the landscape call unchanged.
     */
    public final long $backgroundColor;

    public SheetContentRecomposer(Modifier modifier, Country country, SheetColors sheetColors, Function0 function0, long j2) {
        this.$modifier = modifier;
        this.$country = country;
        this.$colors = sheetColors;
        this.$onClick = function0;
        this.$backgroundColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // If the low two bits equal 2, shouldExecute gets false and the composer may skip; bit 0
        // is passed as the second argument.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1410487168, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.border_crossing.BriviNoBottomSheetContent.<anonymous> (BriviNoBottomSheet.kt:120)");
        }
        // Changed flags 0 are passed, so this call reports nothing to the landscape call about
        // which arguments changed.
        BriviNoBottomSheetKt.BriviNoBottomSheetContentLandscape(this.$modifier, this.$country, this.$colors, this.$onClick, this.$backgroundColor, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
