/*
 * Renders the auto-start-on-movement settings screen. It collects the view model's movement UI
 * state and builds seven remembered function references to view model methods. These, along with
 * the stored dialog view model, text style and callbacks, go to SettingsAutoStartOnMovement. Each
 * reference is keyed only on the view model instance, so it survives recompositions until that
 * instance changes. The blocks read composer slots by position and must keep their order.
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
import autostart.SettingsAutoStartOnMovementKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import kotlin.reflect.KFunction;

public final class AutoStartMovementContent implements Function4 {
    /**
     * Forwarded unchanged to the child composable; never invoked here.
     */
    public final kotlin.jvm.functions.Function1 textStyle;
    /**
     * Passed to the child as its seventh argument; this class does not call it.
     */
    public final Function0 callbacks;
    public final AutoStartViewModel viewModel;
    public final ConfirmationDialogViewModel navController;

    /**
     * Parameter order is text style, callbacks, view model, dialog view model; callers must match
     * it.
     */
    public AutoStartMovementContent(kotlin.jvm.functions.Function1 textStyle, Function0 callbacks, AutoStartViewModel viewModel, ConfirmationDialogViewModel navController) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.textStyle = textStyle;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = IconHelper.unboxInt((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1490014997, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.autoStartGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:1065)");
        }
        AutoStartViewModel autoStartViewModel = this.viewModel;
        // Collects autoStartOnMovementUiState, a different flow from the one the other auto-start
        // screens read. Reading its value here makes the screen recompose on each emission.
        AutoStartViewModel.AutoStartOnMovementUIState uiState = (AutoStartViewModel.AutoStartOnMovementUIState) FlowExtKt.collectAsStateWithLifecycle((StateFlow) autoStartViewModel.autoStartOnMovementUiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue();
        boolean changedInstance = composer.changedInstance(autoStartViewModel);
        Object value = composer.rememberedValue();
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            // One-argument reference to onCreateAutostartOnMovement, which takes the
            // confirmation-dialog view model.
            value = new MovementCreateReference(1, autoStartViewModel, AutoStartViewModel.class, "onCreateAutostartOnMovement", "onCreateAutostartOnMovement(Lnl/talririx/fmx/composables/dialogs/ConfirmationDialogViewModel;)V", 0);
            composer.updateRememberedValue(value);
        }
        final Function1 onCreateAutostartOnMovement = (Function1) ((KFunction) value);
        boolean changedInstance2 = composer.changedInstance(autoStartViewModel);
        Object value2 = composer.rememberedValue();
        if (changedInstance2 || value2 == Composer.Companion.getEmpty()) {
            // The referenced method takes a Function0, so the child supplies a callback when it
            // resumes movement auto-start.
            value2 = new FadeStartListener(1, autoStartViewModel, AutoStartViewModel.class, "onResumeAutoStartOnMovement", "onResumeAutoStartOnMovement(Lkotlin/jvm/functions/Function0;)V", 0);
            composer.updateRememberedValue(value2);
        }
        final Function1 onResumeAutoStartOnMovement = (Function1) ((KFunction) value2);
        boolean changedInstance3 = composer.changedInstance(autoStartViewModel);
        Object value3 = composer.rememberedValue();
        if (changedInstance3 || value3 == Composer.Companion.getEmpty()) {
            // Same kind of reference as the one the Bluetooth screen builds, but cached separately
            // in this composition's own slot.
            value3 = new ActivityRequestFunction(2, autoStartViewModel, AutoStartViewModel.class, "enableAutostartIfPermissionsAreGiven", "enableAutostartIfPermissionsAreGiven(Landroid/app/Activity;Lnl/talririx/fmx/composables/dialogs/ConfirmationDialogViewModel;)Z", 0);
            composer.updateRememberedValue(value3);
        }
        final Function2 enableAutostart = (Function2) ((KFunction) value3);
        boolean changedInstance4 = composer.changedInstance(autoStartViewModel);
        Object value4 = composer.rememberedValue();
        if (changedInstance4 || value4 == Composer.Companion.getEmpty()) {
            value4 = new ReceiverHandlerFunction(1, autoStartViewModel, AutoStartViewModel.class, "showNotAvailableDialog", "showNotAvailableDialog(Lnl/talririx/fmx/composables/dialogs/ConfirmationDialogViewModel;)V", 0);
            composer.updateRememberedValue(value4);
        }
        final Function1 showNotAvailableDialog = (Function1) ((KFunction) value4);
        boolean changedInstance5 = composer.changedInstance(autoStartViewModel);
        Object value5 = composer.rememberedValue();
        if (changedInstance5 || value5 == Composer.Companion.getEmpty()) {
            // One-argument reference taking a boolean.
            value5 = new RouteOptionViewModel(1, autoStartViewModel, AutoStartViewModel.class, "onMotionChanged", "onMotionChanged(Z)V", 0);
            composer.updateRememberedValue(value5);
        }
        final Function1 onMotionChanged = (Function1) ((KFunction) value5);
        boolean changedInstance6 = composer.changedInstance(autoStartViewModel);
        Object value6 = composer.rememberedValue();
        if (changedInstance6 || value6 == Composer.Companion.getEmpty()) {
            // Both sensitivity references take an int and are Function1, so their positions in the
            // child call can be swapped without a compile error.
            value6 = new IntPreferenceFunction(1, autoStartViewModel, AutoStartViewModel.class, "onSensitivityChanged", "onSensitivityChanged(I)V", 0);
            composer.updateRememberedValue(value6);
        }
        final Function1 onSensitivityChanged = (Function1) ((KFunction) value6);
        boolean changedInstance7 = composer.changedInstance(autoStartViewModel);
        Object value7 = composer.rememberedValue();
        if (changedInstance7 || value7 == Composer.Companion.getEmpty()) {
            value7 = new AutoStartSensitivityLambda(1, autoStartViewModel, AutoStartViewModel.class, "onSensitivityChangedCompleted", "onSensitivityChangedCompleted(I)V", 0);
            composer.updateRememberedValue(value7);
        }
        final Function1 onSensitivityChangedCompleted = (Function1) ((KFunction) value7);
        // All arguments before the composer are given explicitly, so the default mask is 0.
        // onResumeAutoStartOnMovement comes before onCreateAutostartOnMovement, the reverse of the
        // order in which they are built.
        SettingsAutoStartOnMovementKt.SettingsAutoStartOnMovement(androidx.compose.ui.Modifier.Companion, this.navController, this.textStyle, uiState, onResumeAutoStartOnMovement, onCreateAutostartOnMovement, this.callbacks, enableAutostart, showNotAvailableDialog, onMotionChanged, onSensitivityChanged, onSensitivityChangedCompleted, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
