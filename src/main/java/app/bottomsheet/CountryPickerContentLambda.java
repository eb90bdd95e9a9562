/*
 * Content lambda that runs its body only when its change flags or the composer call for it, and
 * otherwise skips to the end of its group.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CountryPickerContentLambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function2 content;

    public CountryPickerContentLambda(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object objComposer, Object intVal) {
        Composer composer = (Composer) objComposer;
        int i = (Integer) intVal;
        // The first argument is true unless the low two bits equal 2, and bit 0 goes along with
        // it. For example, i = 2 lets the composer skip, while i = 0 or 3 does not.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1182013335, i, -1, "nl.talririx.fmx.composables.bottomsheet.CountryPickerBottomSheet.<anonymous> (CountryPickerBottomSheet.kt:87)");
            }
            // traceEventEnd runs only when this call returns true; its result decides nothing else
            // here.
            if (androidx.compose.foundation.text.q0.b(composer, 0, this.content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
