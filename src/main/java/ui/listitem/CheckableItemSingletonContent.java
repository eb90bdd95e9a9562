/*
 * Composable body that emits no UI: when the composer decides to run it, it only opens and closes
 * a trace event, and otherwise it skips to the end of its group. ComposableSingletons2 wraps one
 * instance under the same key it traces with.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CheckableItemSingletonContent implements kotlin.jvm.functions.Function2 {
    public CheckableItemSingletonContent() {
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int paramFlags = ((Integer) o2).intValue();
        // Only the two low flag bits are tested: a value of 2 (for example paramFlags 2 or 6) lets
        // the composer skip, and any other pattern asks it to run; bit 0 is passed on separately.
        boolean shouldExecute = (paramFlags & 3) != 2;
        if (composer.shouldExecute(shouldExecute, paramFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        984301032,
                        paramFlags,
                        -1,
                        "nl.talririx.design_lib.composables.listitem.ComposableSingletons$CheckableItemKt.lambda$984301032.<anonymous> (CheckableItem.kt:115)"
                );
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
