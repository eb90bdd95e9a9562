/*
 * Composable that reads the current Activity from LocalActivity, remembers an effect function for
 * it and registers that function with DisposableEffect keyed on the activity. The effect is
 * disposed and rerun whenever the activity instance changes. OrientationRestorer is a
 * DisposableEffectResult whose dispose clears the requested orientation of the activity it holds.
 * A ForcePortraitModeContent is registered at the end so the runtime can restart this group.
 */
package app.statusbar;

import android.app.Activity;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function1;

public final class ForcePortraitMode {
    public static final class OrientationRestorer implements DisposableEffectResult {
        public final Activity activity;

        public OrientationRestorer(Activity activity) {
            this.activity = activity;
        }

        @Override // androidx.compose.runtime.DisposableEffectResult
        public final void dispose() {
            if (this.activity != null) {
                // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which hands the orientation
                // choice back to the system. A null activity makes dispose a no-op.
                this.activity.setRequestedOrientation(-1);
            }
        }
    }

    @Composable
    public static final void ForcePortraitMode(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(1062113874);
        // With no parameters, the body runs whenever $changed is nonzero, for example after a
        // restart ORs in bit 0. Otherwise the composer may skip to the end of the group.
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1062113874, $changed, -1, "nl.talririx.features.dot.presentation.utils.ForcePortraitMode (ForcePortraitMode.kt:8)");
            }
            Activity activity = $composer.consume(LocalActivityKt.getLocalActivity());
            boolean invalid$iv = $composer.changedInstance(activity);
            Object it$iv = $composer.rememberedValue();
            // The function is rebuilt when the activity instance changes or nothing is stored yet,
            // so the remembered function never holds an earlier activity.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                Object value = new androidx.compose.runtime.saveable.e_2(activity, 2);
                $composer.updateRememberedValue(value);
                it$iv = value;
            }
            EffectsKt.DisposableEffect(activity, (Function1) it$iv, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new ForcePortraitModeContent($changed));
    }
}
