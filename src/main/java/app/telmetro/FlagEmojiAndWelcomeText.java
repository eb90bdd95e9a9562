/*
 * Composable body that renders one country's flag as a centred, bold line of text sized from the
 * theme. It looks up the flag string for its stored country code, reads the dimensions from
 * LocalDimensions through the composer, and passes both to Material 3 Text. Trace events nest
 * here: an outer one for this body and an inner one around the dimensions read.
 */
package app.telmetro;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmcore.data.enums.UserCountries;

public final class FlagEmojiAndWelcomeText implements Function2 {
    /**
     * Integer code passed to UserCountries.getFlag; this class does no range check on it.
     */
    public final int $countryCode;

    public FlagEmojiAndWelcomeText(int i) {
        this.$countryCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // If the low two bits equal 2, the composer may skip, and the method returns before any
        // trace event is opened.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(487066643, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.border_crossing.FlagEmojiAndWelcomeText.<anonymous> (BriviNoBottomSheet.kt:376)");
        }
        String flag = UserCountries.getFlag(this.$countryCode);
        int center = TextAlign.Companion.getCenter_e0LSkKk();
        // Reads the theme dimensions from the composition
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
        }
        // consume reads the value current in the composition, so this has to run during
        // composition with this composer.
        Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Weight W700 and centre alignment are fixed here. The font size is the flag size from the
        // theme's font sizes, unboxed to a raw value.
        TextKt.Text_Nvy7gAk(flag, null, 0L, null, dimensions.getFontSizes().flagSize.getValue().unbox_impl(), null,
                FontWeight.Companion.getW700(), null, 0L, null, TextAlign.box_impl(center), 0L, 0, false, 0,
                0, null, null, composer, 1572864, 0, 261038);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
