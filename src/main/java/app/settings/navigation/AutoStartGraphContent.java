/*
 * Renders the Bluetooth auto-start settings screen. It reads the local Android context and the
 * view model's auto-start state, then builds seven remembered function references to view model
 * methods plus one remembered observer. All of these go to SettingsAutostartBluetooth. Each
 * reference sits in its own composer slot and is recreated only when the view model instance
 * changes, so the child gets stable callbacks across recompositions. Slots are read by position,
 * so every remember block must run on each call and keep its order.
 */
package app.settings.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;

import autostart.AutoStartViewModel;
import autostart.SettingsAutostartBluetoothKt;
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

public final class AutoStartGraphContent implements Function4 {
    /**
     * Forwarded unchanged to SettingsAutostartBluetooth as its text-style argument.
     */
    public final kotlin.jvm.functions.Function1 textStyle;
    /**
     * Handed to the child as-is; this class never invokes it.
     */
    public final Function0 callbacks;
    public final AutoStartViewModel viewModel;
    public final ConfirmationDialogViewModel navController;

    /**
     * Parameters come in the order text style, callbacks, view model, dialog view model, which
     * differs from the assignment order below; callers must follow the parameter list.
     */
    public AutoStartGraphContent(kotlin.jvm.functions.Function1 textStyle, Function0 callbacks, AutoStartViewModel viewModel, ConfirmationDialogViewModel navController) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.callbacks = callbacks;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = IconHelper.unboxInt((Integer) obj4, AnimatedContent, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1351229590, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.autoStartGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:1033)");
        }
        // Taken from the composition local, so it follows the hosting component. It is captured by
        // the observer built below and is also one of that observer's keys.
        final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        AutoStartViewModel autoStartViewModel = this.viewModel;
        // The State object is kept, and its value is read only after all remember blocks, just
        // before the child call. The nulls with mask 7 leave lifecycle owner, minimum state and
        // coroutine context at their defaults.
        final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) autoStartViewModel.autoStartState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
        boolean changedInstance = composer.changedInstance(autoStartViewModel);
        Object value = composer.rememberedValue();
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            // Each reference is built from its arity, the receiving view model, the owner class,
            // the method name and the JVM signature. Here it is a one-argument reference to
            // onActiveServiceChanged taking a boolean.
            value = new DeviceSoundSection(1, autoStartViewModel, AutoStartViewModel.class, "onActiveServiceChanged", "onActiveServiceChanged(Z)V", 0);
            composer.updateRememberedValue(value);
        }
        final Function1 onActiveServiceChanged = (Function1) ((KFunction) value);
        boolean changedInstance2 = composer.changedInstance(autoStartViewModel);
        Object value2 = composer.rememberedValue();
        if (changedInstance2 || value2 == Composer.Companion.getEmpty()) {
            // Two-argument reference taking an Activity and the confirmation-dialog view model and
            // returning a boolean, hence the Function2 cast.
            value2 = new ActivityRequestFunction(2, autoStartViewModel, AutoStartViewModel.class, "enableAutostartIfPermissionsAreGiven", "enableAutostartIfPermissionsAreGiven(Landroid/app/Activity;Lnl/talririx/fmx/composables/dialogs/ConfirmationDialogViewModel;)Z", 0);
            composer.updateRememberedValue(value2);
        }
        final Function2 enableAutostart = (Function2) ((KFunction) value2);
        boolean changedInstance3 = composer.changedInstance(autoStartViewModel);
        Object value3 = composer.rememberedValue();
        if (changedInstance3 || value3 == Composer.Companion.getEmpty()) {
            // One-argument reference whose single parameter is the confirmation-dialog view model.
            value3 = new ReceiverHandlerFunction(1, autoStartViewModel, AutoStartViewModel.class, "showNotAvailableDialog", "showNotAvailableDialog(Lnl/talririx/fmx/composables/dialogs/ConfirmationDialogViewModel;)V", 0);
            composer.updateRememberedValue(value3);
        }
        final Function1 showNotAvailableDialog = (Function1) ((KFunction) value3);
        boolean changedInstance4 = composer.changedInstance(autoStartViewModel);
        Object value4 = composer.rememberedValue();
        if (changedInstance4 || value4 == Composer.Companion.getEmpty()) {
            // Held in a local before being stored and then assigned, with the same effect as the
            // other blocks.
            ParkingSearchAction connectChangedAction = new ParkingSearchAction(1, autoStartViewModel, AutoStartViewModel.class, "onAutoStartOnConnectChanged", "onAutoStartOnConnectChanged(Z)V", 0);
            composer.updateRememberedValue(connectChangedAction);
            value4 = connectChangedAction;
        }
        final Function1 onAutoStartOnConnectChanged = (Function1) ((KFunction) value4);
        boolean changedInstance5 = composer.changedInstance(autoStartViewModel);
        Object value5 = composer.rememberedValue();
        if (changedInstance5 || value5 == Composer.Companion.getEmpty()) {
            // This reference and the next two are cast straight to their function type without
            // first passing through KFunction.
            value5 = new AutoStartStopHandler(1, autoStartViewModel, AutoStartViewModel.class, "onAutoCloseOnDisconnectChanged", "onAutoCloseOnDisconnectChanged(Z)V", 0);
            composer.updateRememberedValue(value5);
        }
        final Function1 onAutoCloseOnDisconnectChanged = (Function1) value5;
        boolean changedInstance6 = composer.changedInstance(autoStartViewModel);
        Object value6 = composer.rememberedValue();
        if (changedInstance6 || value6 == Composer.Companion.getEmpty()) {
            // Zero-arity references for opening and closing the pair-device dialog, exposed as
            // Function0.
            value6 = new ResetFlagAction(0, autoStartViewModel, AutoStartViewModel.class, "onOpenPairBluetoothDeviceDialog", "onOpenPairBluetoothDeviceDialog()V", 0);
            composer.updateRememberedValue(value6);
        }
        final Function0 onOpenPairDialog = (Function0) value6;
        boolean changedInstance7 = composer.changedInstance(autoStartViewModel);
        Object value7 = composer.rememberedValue();
        if (changedInstance7 || value7 == Composer.Companion.getEmpty()) {
            value7 = new BluetoothToggleAction(0, autoStartViewModel, AutoStartViewModel.class, "onClosePairBluetoothDeviceDialog", "onClosePairBluetoothDeviceDialog()V", 0);
            composer.updateRememberedValue(value7);
        }
        final Function0 onClosePairDialog = (Function0) value7;
        AutoStartViewModel.AutoStartState value8 = (AutoStartViewModel.AutoStartState) collectAsStateWithLifecycle.getValue();
        final Function0 callbacks = this.callbacks;
        final ConfirmationDialogViewModel navController = this.navController;
        // Keyed on all three captured objects. The bitwise | runs every changedInstance call, so
        // slot usage stays the same on each composition.
        boolean z = composer.changedInstance(autoStartViewModel) | composer.changedInstance(navController) | composer.changedInstance(context);
        Object value9 = composer.rememberedValue();
        if (z || value9 == Composer.Companion.getEmpty()) {
            value9 = new LifecycleSettingsObserver(autoStartViewModel, navController, context);
            composer.updateRememberedValue(value9);
        }
        // All fourteen leading arguments are passed explicitly, so the default mask is 0.
        // onClosePairDialog precedes onOpenPairDialog, and onAutoCloseOnDisconnectChanged precedes
        // onAutoStartOnConnectChanged. Each pair shares a function type, so a swap would still
        // compile; the order must follow the callee's parameters.
        SettingsAutostartBluetoothKt.SettingsAutostartBluetooth(androidx.compose.ui.Modifier.Companion, navController, onClosePairDialog, onOpenPairDialog, callbacks, onActiveServiceChanged, enableAutostart, showNotAvailableDialog, onAutoCloseOnDisconnectChanged, onAutoStartOnConnectChanged, this.textStyle, (Function1) value9, value8, autoStartViewModel, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
