/*
 * Composable body that shows the captured dialog content's empty text as a Material3 Text, or
 * skips its work when the changed flags allow it.
 */
package app.ui.dialogs;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UnlockExtraTextContent implements Function2 {
    public final UnlockExtraDialogViewModel.UnlockExtraDialogContent state;

    public UnlockExtraTextContent(UnlockExtraDialogViewModel.UnlockExtraDialogContent unlockExtraDialogContent) {
        this.state = unlockExtraDialogContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // (intValue & 3) != 2 is false only when the low two bits are exactly 2. For example, 2
        // gives false and 3 gives true, and shouldExecute then decides together with intValue & 1.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing runs only while a trace is in progress, and the matching end call is guarded
            // the same way so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1178565668, intValue, -1, "com.example.navapp.composables.dialogs.UnlockExtraDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UnlockExtraDialog.kt:140)");
            }
            TextKt.Text_Nvy7gAk(state.getEmptyText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output from the previous run instead of emitting the Text again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
