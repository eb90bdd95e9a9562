/*
 * Content lambda for the gender picker sheet. Unless the change flags mark it skippable, it passes
 * the composer, 0 and the captured $content to q0.b, and ends the trace only when that call
 * returns true.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class GenderPickerContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 $content;

    public GenderPickerContent(kotlin.jvm.functions.Function2 $content) {
        this.$content = $content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // The body is skipped only when the low two flag bits equal 2. The incoming flags are not
        // forwarded, since q0.b receives 0 in their place.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1110656022, i, -1, "nl.talririx.fmx.composables.bottomsheet.GenderPickerBottomSheet.<anonymous> (GenderPickerBottomSheet.kt:87)");
            }
            if (androidx.compose.foundation.text.q0.b(composer, 0, this.$content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
