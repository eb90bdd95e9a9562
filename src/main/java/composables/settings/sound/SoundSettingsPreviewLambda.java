/*
 * Draws iconThumb with a null first argument and zero values, unless Compose lets this lambda
 * skip, and traces the call while tracing is on.
 */
package composables.settings.sound;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui2.FmxSliderKt;

// Composable singleton lambda that renders the slider thumb icon
public final class SoundSettingsPreviewLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // With changed equal to 2, the low bits report no change and bit 0 is clear, so a skipping
        // composer jumps to the group end; any other low-bit pair runs the body.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-814439459, changed, -1, "com.example.app.fmx.composables.settings.sound.ComposableSingletons$SettingsSoundKt.lambda$-814439459.<anonymous> (SettingsSound.kt:524)");
            }
            FmxSliderKt.iconThumb(null, 0, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
