/*
 * Two-argument callback with two bodies chosen by kind. Kind 0 passes a captured horizontal
 * alignment, a size and a layout direction to WrapContentElement.Companion.a. Other kinds wrap
 * captured composable content, adding trace markers and the usual skip check.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class a4_2 implements Function2 {
    // Selects which lambda body runs.
    public final int a;
    public final Object b;

    public a4_2(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                IntSize intSize = (IntSize) obj;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                return ((WrapContentElement.Companion) null).a((Alignment.Horizontal) this.b, intSize, layoutDirection);
            default:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                Function2 function2 = (Function2) this.b;
                // With changed 2 the first argument is false, and shouldExecute may let the group
                // be skipped. With changed 0, 1 or 3 it is true, so the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1074931201, changed, -1, "com.composeunstyled.Modal.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Modal.android.kt:67)");
                    }
                    // The captured content is handed to the helper together with the composer.
                    if (androidx.compose.foundation.text.q0.b(composer, 0, function2)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the content emitted by the previous composition in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
