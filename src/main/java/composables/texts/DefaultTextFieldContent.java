/*
 * Composable lambda that draws the optional content slot and draws nothing when content is null.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DefaultTextFieldContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 content;

    public DefaultTextFieldContent(kotlin.jvm.functions.Function2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer $composer = (Composer) a;
        Integer b1 = (Integer) b;
        int $changed = b1;
        // The body runs unless the low two bits of $changed equal 2 and bit 0 is clear. For
        // example, a $changed of 2 gives 2 & 3 = 2, so the composer may skip to the group end,
        // while 3 gives 3 & 3 = 3 and runs the body.
        if ($composer.shouldExecute(($changed & 3) != 2, ($changed & 1))) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(745798055, $changed, -1,
                    "nl.talririx.design_lib.composables.texts." +
                        "DefaultTextField.<anonymous> (DefaultTextField.kt:120)");
            }
            // The two branches use different group keys, so switching between null and non-null
            // content makes the composer replace the slot contents instead of reusing them.
            if (content == null) {
                $composer.startReplaceGroup(204049426);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-547607089);
                content.invoke($composer, 0);
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
