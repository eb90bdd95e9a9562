/*
 * Composable body that draws the portrait sheet content with the modifier, country, colours,
 * content slot, click callback and background colour captured at construction. It pairs with
 * SheetContentRecomposer, which draws the landscape form. Like that class, it checks the skip
 * flags first and opens its own trace event around the call.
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

public final class SheetContentWithDetailsRecomposer implements Function2 {
    public final Modifier $modifier;
    public final Country $country;
    public final SheetColors $colors;
    /**
     * Content slot that only the portrait call receives; the landscape counterpart captures none.
     */
    public final Function2 $content;
    public final Function0 $onClick;
    public final long $backgroundColor;

    public SheetContentWithDetailsRecomposer(Modifier modifier, Country country, SheetColors sheetColors, Function2 function2, Function0 function0, long j2) {
        this.$modifier = modifier;
        this.$country = country;
        this.$colors = sheetColors;
        this.$content = function2;
        this.$onClick = function0;
        this.$backgroundColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With 2 in the low bits the composer may skip, and skipToGroupEnd then closes the group
        // with nothing drawn.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1858984216, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.border_crossing.BriviNoBottomSheetContent.<anonymous> (BriviNoBottomSheet.kt:109)");
        }
        // Changed flags 0 mean no argument is reported to the portrait call as changed or
        // unchanged.
        BriviNoBottomSheetKt.BriviNoBottomSheetContentPortrait(this.$modifier, this.$country, this.$colors, this.$content, this.$onClick, this.$backgroundColor, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
