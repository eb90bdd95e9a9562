/*
 * Composable body that renders the localized cancel string as centred, bold text in the theme's
 * headline size and primary text colour. Its drawing is the same as CancelButtonContent's; only
 * the trace key and label differ. ComposableSingletons wraps it as titleContent under the key it
 * traces with. Dimensions and colours are read from composition locals on each run, and the whole
 * group is skipped when the composer reports no change.
 */
package exit;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import language.LanguageStringsKt;

import rge.tech.usuarios.R;

import theme2.ColorResources;
import theme2.FmxColors;

public final class CancelTextContent implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int i = (Integer) changed;
        // With changed 2 the test (2 & 3) != 2 is false and the composer may skip; with 1 or 3 it
        // is true and the text is recomposed.
        if (c.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1887494837,
                        i,
                        -1,
                        "nl.talririx.content.presentation.exit.ComposableSingletons$ExitAlertModalBottomSheetKt.lambda$1887494837.<anonymous> (ExitAlertModalBottomSheet.kt:267)"
                );
            }

            String text = LanguageStringsKt.stringResourceLocale(R.string.action_cancel, c, 0);

            // Nested trace sections open and close around each composition-local read, so the
            // outer section opened above stays open until after Text.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1387740929,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)"
                );
            }
            Dimensions dimensions = c.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Font size tracks the theme's headline text size while the line height below stays
            // fixed at 29 sp, so the two can diverge if the theme changes.
            long fontSize = dimensions.textSizes().headline();

            long lineHeight = TextUnitKt.getSp(29);

            FontWeight fontWeight = FontWeight.Companion.getW700();

            int textAlign = TextAlign.Companion.getCenter_e0LSkKk();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1728809788,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)"
                );
            }
            // Colour is resolved from LocalFmxColors at composition time, so the text follows
            // whatever palette is provided above it.
            FmxColors colors = c.consume(ColorResources.LocalFmxColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long color = colors.textColors().primary();

            TextKt.Text_Nvy7gAk(
                    text,
                    null,
                    color,
                    null,
                    fontSize,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    TextAlign.box_impl(textAlign),
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    c,
                    1572864,
                    48,
                    258986
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
