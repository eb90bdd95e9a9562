/*
 * Composable content lambda that draws the captured text as bold, single-line sign text. It takes
 * horizontal padding from the theme's dimensions and colour from the theme's primary text colour.
 * It runs only when the composer says the group must execute, and otherwise skips the whole group.
 */
package app.navigation2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import theme2.ColorResources;
import theme2.FmxColors;

public final class ExitNumberSignText implements kotlin.jvm.functions.Function2 {
    /**
     * String shown on the sign.
     */
    public final String text;

    public ExitNumberSignText(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed-mask supplied by the parent.
        int intValue = (Integer) obj2;
        // (mask & 3) == 2 signals no change, letting the composer skip. For example, mask 2 gives
        // false and mask 3 gives true. The low bit is passed as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace calls run only while a trace is recording; each start is paired with the
            // traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(999373160, intValue, -1, "nl.talririx.fmx.composables.navigation.ExitNumberSign.<anonymous>.<anonymous> (NavigationView.kt:616)");
            }

            Modifier.Companion companion = Modifier.Companion;
            // Vertical padding is fixed at 2.5 dp, while horizontal padding follows the theme.
            float vertical = Dp.constructor_impl(2.5f);
            // Inlined theme getter for the dimensions.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // Reads the nearest Dimensions from the composition, so an enclosing provider can
            // change the padding.
            Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier padding = PaddingKt.padding_VpY3zN4(companion, dimensions.getPadding().getHorizontal(), vertical);
            // Font size 22 sp.
            long sp = TextUnitKt.getSp(22);
            FontWeight w700 = FontWeight.Companion.getW700();
            // Line height 27 sp.
            long sp2 = TextUnitKt.getSp(27);
            // Inlined theme getter for the colors.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            // Colours are read the same way, from the nearest FmxColors provider.
            FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long color = colors.getText().getPrimary().getColor();
            // Text that does not fit is cut with an ellipsis.
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // Arguments are positional. Beside the sizes and weight, false and 1 after the
            // overflow keep the text on one unwrapped line. The last three ints are the changed
            // and default masks Text expects.
            TextKt.Text_Nvy7gAk(
                    text,
                    padding,
                    color,
                    null,
                    sp,
                    null,
                    w700,
                    null,
                    0L,
                    null,
                    null,
                    sp2,
                    ellipsis,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    1597440,
                    25008,
                    239528
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // No input changed, so the previously emitted text is kept as is.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
