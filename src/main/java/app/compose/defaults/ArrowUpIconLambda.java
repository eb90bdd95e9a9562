/*
 * Composable body that draws the filled keyboard-arrow-up icon from the default icon set with an
 * empty content description, or skips when Compose reports nothing to redo.
 */
package app.compose.defaults;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: DefaultFMXScaffold.kt */
public final class ArrowUpIconLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps what
        // this group emitted last time.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1859189954, changed, -1, "nl.talririx.design_lib.composables.defaults.ComposableSingletons$DefaultFMXScaffoldKt.lambda$-1859189954.<anonymous> (DefaultFMXScaffold.kt:104)");
            }
            // Flags 48 mark the description argument as a constant, and default mask 12 makes Icon
            // use its own modifier and tint.
            IconKt.Icon_ww6aTOc(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.INSTANCE.getDefault()), "", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
