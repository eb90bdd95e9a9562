/*
 * Composable that keeps the device screen on while it stays in composition. It reads the current
 * Android view and registers a disposable effect that sets keep-screen-on on that view; the
 * returned KeepScreenOnDisposable clears the flag on dispose. The effect lambda is cached in the
 * composer's remembered slot and rebuilt only when the view instance changes. When the call is
 * skipped nothing runs, and a KeepScreenOnUpdate is registered so the runtime can call this
 * function again by itself.
 */
package app.compose;

import android.view.View;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* compiled from: Compose+Extensions.kt */
public final class KeepScreenOnKt {
    @Composable
    public static final void KeepScreenOn(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1405104126);
        if ($composer2.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1405104126, $changed, -1, "nl.talririx.extensions.compose.KeepScreenOn (Compose+Extensions.kt:7)");
            }
            final View view = $composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Unit unit = Unit.INSTANCE;
            boolean invalid$iv = $composer2.changedInstance(view);
            Object it$iv = $composer2.rememberedValue();
            // Rebuilds the lambda when the view changed or nothing is remembered yet, so the
            // effect never captures a stale view.
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new Function1<DisposableEffectScope, DisposableEffectResult>() {
                    public final DisposableEffectResult invoke(DisposableEffectScope $this$DisposableEffect) {
                        view.setKeepScreenOn(true);
                        return new KeepScreenOnDisposable(view);
                    }
                };
                $composer2.updateRememberedValue(it$iv);
            }
            // Keyed on Unit, which never changes, so the effect starts once on entry and is
            // disposed only when the composable leaves, not when the lambda is replaced.
            EffectsKt.DisposableEffect(unit, (Function1) it$iv, $composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeepScreenOnUpdate($changed));
        }
    }
}
