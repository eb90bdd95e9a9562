/*
 * Composable lambda that renders sheet content inside the bottom sheet: unless the composer may
 * skip it, it calls the content slot with the captured state and no changed flags, wrapped in
 * optional tracing.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SheetContentLayer implements Function2 {
    public final AbstractStringBase state;
    public final Function3 content;

    public SheetContentLayer(final Function3 content, final AbstractStringBase state) {
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        int changed = (Integer) param2;
        // Low bits equal to 2 mean nothing changed, so the content is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1012153117, changed, -1, "com.composables.core.BottomSheet.<anonymous>.<anonymous>.<anonymous> (BottomSheet.kt:569)");
            }
            // Zero is passed as the changed mask, so the content cannot skip on its own.
            this.content.invoke(this.state, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
