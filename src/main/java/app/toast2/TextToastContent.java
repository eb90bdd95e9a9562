/*
 * Composable body of a text-only toast that renders the stored text in the stored color. It uses
 * the same changed-mask skip rule as the item toast content. It takes the text size from the
 * dimensions provided through LocalDimensions.
 */
package app.toast2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextToastContent implements Function2 {
    public final String text;
    public final long color;

    public TextToastContent(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(993307624, intValue, -1, "nl.talririx.design_lib.composables.toast.TextToast.<anonymous> (Toast.kt:62)");
            }
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // Reads the dimensions in effect at this point in the tree, so a different provider
            // above the toast changes the text size.
            Dimensions dimensions = composer2.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long fontSize = dimensions.getTextSizes().getTextSize();
            // The line height is fixed at 19.36 sp, whatever text size the theme supplies.
            long lineHeight = TextUnitKt.getSp(19.36);
            FontWeight w500 = FontWeight.Companion.getW500();
            // The text uses weight W500, the theme font size and the fixed line height; the other
            // style slots are left at their defaults.
            TextKt.Text_Nvy7gAk(this.text, companion, this.color, null, fontSize, null, w500, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer2, 1572912, 48, 260008);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when inputs are unchanged and skipping is allowed.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
