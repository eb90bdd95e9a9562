/*
 * Wraps caller-supplied header content as a composable body that takes a composer and an Integer
 * flag word. When the composer runs it, it opens a trace event and hands the composer, a zero and
 * the content to q0.b; otherwise it skips to the end of its group.
 */
package ui.listitem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ComposableHeaderContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public ComposableHeaderContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int paramFlags = ((Integer) o2).intValue();
        boolean shouldExecute = (paramFlags & 3) != 2;
        if (composer.shouldExecute(shouldExecute, paramFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -895907788,
                        paramFlags,
                        -1,
                        "nl.talririx.design_lib.composables.listitem.ComposableHeaderItem.<anonymous>.<anonymous> (ComposableHeaderItem.kt:44)"
                );
            }
            // Whether the trace event opened above is closed here depends on the boolean q0.b
            // returns, not on a fresh isTraceInProgress check.
            if (androidx.compose.foundation.text.q0.b(composer, 0, content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
