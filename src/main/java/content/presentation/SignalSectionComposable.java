/*
 * Composable lambda that draws the main navigation bar from the current screen state. It caches
 * the settings and action callback wrappers so the bar gets the same instances across
 * recompositions. It reads visibleState on every run and skips its group when the changed bits
 * allow.
 */
package content.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.ui.compose3.MainNavigationBarKt;
import app.ui.compose3.ScreenState;
import bledevices.ui.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignalSectionComposable implements Function2 {
    public final Function0 onMenuClick;
    public final Function0 onSettingsClick;
    public final Function0 onAction;
    public final Function0 onClose;
    public final MutableState visibleState;

    public SignalSectionComposable(
        Function0 onMenuClick,
        Function0 onSettingsClick,
        Function0 onAction,
        Function0 onClose,
        MutableState visibleState
    ) {
        this.onMenuClick = onMenuClick;
        this.onSettingsClick = onSettingsClick;
        this.onAction = onAction;
        this.onClose = onClose;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke(Object composer, Object rawChanged) {
        Composer composerObj = (Composer) composer;
        int intValue = (Integer) rawChanged;
        int changed = intValue;
        // Same skip rule as the other lambdas: the body runs unless the low two bits equal 2 and
        // the force bit is clear.
        if (composerObj.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    376191701,
                    changed,
                    -1,
                    "nl.talririx.content.presentation.ContentScreen.<anonymous> (ContentScreen.kt:155)"
                );
            }
            // Reading the state inside composition subscribes this scope, so a new ScreenState
            // makes Compose run the lambda again.
            ScreenState screenState = (ScreenState) this.visibleState.getValue();
            Function0 onSettingsClick = this.onSettingsClick;
            // Remember-style cache: a new InvokeAction is built only when onSettingsClick differs
            // from the last composition or no value is stored yet. Otherwise the bar receives the
            // same wrapper instance.
            boolean changedFlag = composerObj.changed(onSettingsClick);
            Object rememberedValue = composerObj.rememberedValue();
            if (changedFlag || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new InvokeAction(onSettingsClick, 0);
                composerObj.updateRememberedValue(rememberedValue);
            }
            Function0 rememberedSettings = (Function0) rememberedValue;
            Function0 onAction = this.onAction;
            boolean changedAction = composerObj.changed(onAction);
            // The second rememberedValue call reads the next slot. The two cache reads must stay
            // in this order, because the composer matches slots by position.
            Object rememberedActionValue = composerObj.rememberedValue();
            if (changedAction || rememberedActionValue == Composer.Companion.getEmpty()) {
                // Rebuilt only when onAction changes or the slot is empty, with the same rule as
                // the settings wrapper.
                rememberedActionValue = new ActionDispatcher(onAction, 1);
                composerObj.updateRememberedValue(rememberedActionValue);
            }
            Function0 rememberedAction = (Function0) rememberedActionValue;
            // onMenuClick and onClose go straight through without caching. Only the two wrapped
            // callbacks are stable across runs.
            MainNavigationBarKt.MainNavigationBar(
                null,
                this.onMenuClick,
                rememberedSettings,
                rememberedAction,
                this.onClose,
                screenState,
                composerObj,
                0, 1
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerObj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
