/*
 * Composable slot that draws the wrapped content lambda inside DefaultTextField's decoration. It
 * skips its group when the composer reports nothing changed and nothing forces a run.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DefaultTextFieldSlot implements kotlin.jvm.functions.Function2 {

    public DefaultTextFieldSlot(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // When the low two bits of changed equal 2, the caller found no input changed, and the
        // group may be skipped. Setting bit 0 forces execution; for example, changed = 3 always
        // runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(707444482, changed, -1, "nl.talririx.design_lib.composables.texts.DefaultTextField.<anonymous>.<anonymous>.<anonymous> (DefaultTextField.kt:123)");
            }
            // Draws the content slot; true when the trace section has to be closed
            if (androidx.compose.foundation.text.q0.b(composer, 0, this.content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the content emitted in the previous composition in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The content lambda captured at construction, which the helper draws on each run.
     */
    public final kotlin.jvm.functions.Function2 content;
}
