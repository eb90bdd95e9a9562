/*
 * Composable content lambda that draws the captured text with the captured font weight and ends
 * text that does not fit with an ellipsis. Like the other lambdas, it skips its group when nothing
 * changed and nothing forces a run.
 */
package composables.texts;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;

public final class OutlinedTextFieldWithCheckContent implements kotlin.jvm.functions.Function2 {

    public final String $text;
    public final FontWeight $fontWeight;

    public OutlinedTextFieldWithCheckContent(String text, FontWeight fontWeight) {
        this.$text = text;
        this.$fontWeight = fontWeight;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // The low two bits equal to 2 allow skipping; bit 0 forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2114108740, changed, -1, "nl.talririx.design_lib.composables.texts.OutlinedTextFieldWithCheck.<anonymous> (OutlinedTextFieldWithCheck.kt:90)");
            }
            // The ellipsis overflow is read from TextOverflow.Companion as a raw int, because that
            // is how the value class is passed to Text.
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The trailing ints are the changed and default masks. Each parameter whose default
            // bit is set is replaced by Text's own default, so the nulls and zeros in those
            // positions are only placeholders.
            TextKt.Text_Nvy7gAk(this.$text, null, 0L, null, 0L, null, this.$fontWeight, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 24960, 241598);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
