/*
 * Renders the auto-start-with-device settings screen as the body of a navigation destination. Each
 * call reads the current auto-start state from the view model's state flow and builds or reuses
 * two remembered callbacks. It then hands those callbacks, the device state and the text style to
 * SettingsAutoStartWithDevice. The composer returns cached values by slot position, so the two
 * remember blocks must run in the same order on every composition.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;

import autostart.AutoStartViewModel;
import autostart.SettingsAutoStartWithDeviceKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import app.alerts.LineSourceFactory;

public final class AutoStartCloseContent implements Function4 {
    public final AutoStartViewModel viewModel;
    public final ConfirmationDialogViewModel navController;
    /**
     * Passed through unchanged to SettingsAutoStartWithDevice as its fourth argument; this class
     * never calls it.
     */
    public final kotlin.jvm.functions.Function1 textStyle;

    public AutoStartCloseContent(AutoStartViewModel autoStartViewModel, ConfirmationDialogViewModel navController, kotlin.jvm.functions.Function1 textStyle) {
        this.viewModel = autoStartViewModel;
        this.navController = navController;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The int derived from the fourth argument is used here only as the changed-flags value
        // handed to the trace event.
        int intValue = IconHelper.unboxInt((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
        // Start and end are guarded by the same check, so trace events pair up only while a trace
        // is being recorded.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1628800404, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.autoStartGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:1082)");
        }
        final AutoStartViewModel autoStartViewModel = this.viewModel;
        // Reading the collected value during composition makes this content recompose whenever the
        // flow emits; only the device-state part is kept. The three nulls with mask 7 leave
        // lifecycle owner, minimum state and coroutine context at their defaults.
        AutoStartViewModel.AutoStartDeviceState autoStartDeviceState = ((AutoStartViewModel.AutoStartState) FlowExtKt.collectAsStateWithLifecycle((StateFlow) autoStartViewModel.autoStartState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue()).autoStartDeviceState;
        boolean changedInstance = composer.changedInstance(autoStartViewModel);
        Object value = composer.rememberedValue();
        // Rebuilt only when the view model instance changes or when the slot is still empty on
        // first composition; otherwise the same Function0 is reused, so the child sees a stable
        // callback.
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            value = new LineSourceFactory(autoStartViewModel, 2);
            composer.updateRememberedValue(value);
        }
        final Function0 callback = (Function0) value;
        final ConfirmationDialogViewModel navController = this.navController;
        // Keyed on both objects because the lambda captures both, so a new dialog view model is
        // never missed. The bitwise | makes both changedInstance calls run every time, so the slot
        // sequence stays fixed.
        boolean changedInstance2 = composer.changedInstance(autoStartViewModel) | composer.changedInstance(navController);
        Object value2 = composer.rememberedValue();
        if (changedInstance2 || value2 == Composer.Companion.getEmpty()) {
            value2 = (Function1<Boolean, Unit>) enabled -> { autoStartViewModel.onAutoStartWithDeviceChanged(enabled, navController); return Unit.INSTANCE; };
            composer.updateRememberedValue(value2);
        }
        // The final mask 33 sets bits 0 and 5, which matches the two null arguments, so those
        // parameters take their defaults; the 0 before it passes no change flags.
        SettingsAutoStartWithDeviceKt.SettingsAutoStartWithDevice(null, callback, (Function1) value2, this.textStyle, autoStartDeviceState, null, composer, 0, 33);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
