/*
 * Composable body that shows the stored text with material3 Text and fixed styling arguments, or
 * skips when the composer allows it.
 */
package app.ui.composables3;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextLambda implements Function2 {
    public final String text;

    public TextLambda(String str) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low two bits equal to 2 pass false, letting shouldExecute skip; any other value, for
        // example 0 or 3, forces the body to run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-952838401, intValue, -1, "nl.talririx.design_lib.composables.EmailAndPassword.<anonymous>.<anonymous> (EmailAndPassword.kt:48)");
            }
            TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the group's earlier output is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
