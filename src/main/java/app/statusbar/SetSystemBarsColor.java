/*
 * Composable that pairs a SystemBarsController with the current LifecycleOwner. It runs a
 * DisposableEffect keyed on that owner and on darkIcons, so the effect is torn down and rerun when
 * either changes. The effect function is a remembered StatusBarEffect, rebuilt when the
 * controller, the owner or darkIcons changes. LifecycleObserverRemover detaches a
 * ResumeStatusBarObserver from the owner's lifecycle on dispose. A SystemBarsColorContent restarts
 * the group with the same darkIcons.
 */
package app.statusbar;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

import systembars.SystemBarsController;
import systembars.SystemBarsControllerKt;

public final class SetSystemBarsColor {
    @Composable
    public static final void SetSystemBarsColor(boolean darkIcons, Composer composer, int $changed) {
        int i;
        Composer $composer = composer.startRestartGroup(583960212);
        // When the caller left darkIcons' flag bits (mask 6) unset, the composer is asked whether
        // the value changed: 4 means changed since the last composition and 2 means the same. For
        // example, $changed 0 with a new value gives i = 4.
        if (($changed & 6) == 0) {
            if ($composer.changed(darkIcons)) {
                i = 4;
            } else {
                i = 2;
            }
            i |= $changed;
        } else {
            i = $changed;
        }
        // (i & 3) != 2 is false only when bit 1 says darkIcons is unchanged and bit 0 is clear, as
        // for i = 2; in that case the body may be skipped.
        if ($composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(583960212, i, -1, "nl.talririx.features.dot.presentation.utils.SetSystemBarsColor (SetSystemBarsColor.kt:12)");
            }
            SystemBarsController statusBarColorController = SystemBarsControllerKt.rememberSystemBarsController($composer);
            LifecycleOwner lifecycleOwner = $composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // (i & 14) == 4 tests darkIcons' three flag bits for the changed value.
            boolean invalid$iv = $composer.changed(statusBarColorController) | ((i & 14) == 4) | $composer.changedInstance(lifecycleOwner);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                Object value = new StatusBarEffect(lifecycleOwner, statusBarColorController, darkIcons);
                $composer.updateRememberedValue(value);
                it$iv = value;
            }
            // i << 3 & 112 moves darkIcons' flags from bits 1-3 into bits 4-6, the slot of
            // DisposableEffect's second key. For example, i = 4 gives 32.
            EffectsKt.DisposableEffect(lifecycleOwner, Boolean.valueOf(darkIcons), (Function1) it$iv, $composer, i << 3 & 112);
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
        endRestartGroup.updateScope(new SystemBarsColorContent(darkIcons, $changed));
    }

    public static final class LifecycleObserverRemover implements DisposableEffectResult {
        public final LifecycleOwner owner;
        public final ResumeStatusBarObserver observer;
        public LifecycleObserverRemover(LifecycleOwner owner, ResumeStatusBarObserver observer) {
            this.owner = owner;
            this.observer = observer;
        }
        @Override // androidx.compose.runtime.DisposableEffectResult
        public final void dispose() {
            this.owner.getLifecycle().removeObserver(this.observer);
        }
    }
}
