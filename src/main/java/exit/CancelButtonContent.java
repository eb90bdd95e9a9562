/*
 * Composable body that draws the localized cancel label as centred, bold text in the theme's
 * headline size and primary text colour. It reads dimensions and colours from composition locals
 * through the composer, then hands everything to Text in one call. When the composer reports
 * nothing changed, it skips the whole group instead. ComposableSingletons wraps an instance under
 * the same key that this body passes to its trace start.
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

public final class CancelButtonContent implements Function2 {

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int i = (Integer) changed;
        // Skips when the low two bits of changed equal 2: changed 2 gives (2 & 3) != 2 as false,
        // while changed 0 or 3 gives true and runs the body. The lowest bit is passed as the
        // second argument.
        if (c.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Each traceEventStart here is closed by a traceEventEnd in the same order, so the
                // outer trace opened here ends only after Text returns.
                ComposerKt.traceEventStart(
                        801770133,
                        i,
                        -1,
                        "nl.talririx.content.presentation.exit.ComposableSingletons$ExitAlertModalBottomSheetKt.lambda$801770133.<anonymous> (ExitAlertModalBottomSheet.kt:164)"
                );
            }

            String text = LanguageStringsKt.stringResourceLocale(
                    R.string.action_cancel, c, 0
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1387740929,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)"
                );
            }
            // The dimensions come from the composition, so a different LocalDimensions provided
            // higher up changes the font size.
            Dimensions dimensions = c.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            long fontSize = dimensions.textSizes().headline();

            // The line height is a fixed 29 sp, independent of the theme's headline size.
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
            // Skipping keeps the previously composed Text in place.
            c.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
