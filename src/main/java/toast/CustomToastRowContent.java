/*
 * Composable body that calls the captured three-argument content with the row scope as its
 * receiver, skipping when the composer allows it.
 */
package toast;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class CustomToastRowContent implements Function2 {
    public final Function3 content;
    public final RowScope rowScope;

    public CustomToastRowContent(Function3 content, RowScopeInstance rowScope) {
        this.content = content;
        this.rowScope = rowScope;
    }
    @Override
    public Object invoke(Object param, Object param2) {
        Composer $composer;
        int $changed;
        $composer = (Composer) param;
        $changed = (Integer) param2;
        // When the composer decides not to run, skipToGroupEnd skips the group; otherwise content
        // runs between paired trace calls that are made only while tracing is active.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-538686280, $changed, -1, "nl.talririx.fmx.composables.parking.toast.CustomToast.<anonymous>.<anonymous> (CustomToast.kt:40)");
            }
            // Content receives 0 as its changed flags rather than the $changed value passed to
            // this body.
            this.content.invoke(this.rowScope, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
