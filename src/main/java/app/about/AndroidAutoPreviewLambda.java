/*
 * Composable body that draws the Android Auto about screen and supplies neither a modifier nor an
 * action.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AndroidAutoPreviewLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // The body is skipped when the change flags let Compose reuse the earlier output;
        // skipToGroupEnd keeps the slot table in step when that happens.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(451392953, changed, -1,
                        "nl.talririx.menu.presentation.about.ComposableSingletons$AboutAndroidAutoScreenKt.lambda$451392953.<anonymous> (AboutAndroidAutoScreen.kt:389)");
            }
            AboutAndroidAutoScreenKt.AboutAndroidAutoScreen(null, null, composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
