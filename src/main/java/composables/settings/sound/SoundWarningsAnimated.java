/*
 * Runs inside a column scope and shows or hides content with AnimatedVisibility, depending on
 * whether the speech commands state has a description. It skips when Compose allows and wraps the
 * work in a trace while tracing is on.
 */
package composables.settings.sound;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// animates the speech commands description in and out
public final class SoundWarningsAnimated implements kotlin.jvm.functions.Function2 {
    public final ColumnScope scope;
    public final SoundViewModel.SoundUIState state;

    /**
     * The scope parameter is typed as ColumnScopeInstance but stored as ColumnScope, the receiver
     * that AnimatedVisibility takes.
     */
    public SoundWarningsAnimated(ColumnScopeInstance scope, SoundViewModel.SoundUIState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1454819435, changed, -1, "com.example.app.fmx.composables.settings.sound.SettingsWarnings.<anonymous>.<anonymous>.<anonymous> (SettingsSound.kt:426)");
            }
            // Example: a null description gives visible false and the content animates out; any
            // non-null description shows it. The content lambda is remembered under its own key
            // and built from the same state.
            AnimatedVisibilityKt.AnimatedVisibility(scope, state.speechCommandsState.getDescription() != null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-638867347, true, new ComposeLambda(state, 0), composer, 54), composer, 1572864, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
