/*
 * Each class builds on Kotlin's `FunctionReferenceImpl`, so it carries a bound receiver, owner,
 * name and signature like a callable reference. Its `invoke` casts that receiver to a view model
 * and runs one settings action. The auto-start classes cast to `AutoStartViewModel`, and the two
 * signal classes cast to `WarningsSettingsViewModel`. A receiver of another type throws
 * `ClassCastException` only when `invoke` runs, not when the object is built. Writes in
 * `viewModelScope` coroutines finish after `invoke` returns, and are cancelled if the view model
 * is cleared first; the other actions run synchronously.
 */
package app.settings.navigation

import androidx.lifecycle.viewModelScope
import app.analytics2.logEventWithParams
import app.settings5.PreferenceKeys
import app.ui.dialogs.ConfirmationDialogViewModel
import autostart.AutoStartOnConnectChanged
import autostart.AutoStartViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel

/**
 * Bound references that the auto-start and warnings destinations remember and cast to KFunction.
 * The receiver must be the view model the destination passes.
 */

/** onActiveServiceChanged: stores whether the active service closes the app on disconnect. */
class DeviceSoundSection(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    /**
     * Returns as soon as the coroutine is launched; the save happens later in `viewModelScope`.
     */
    override fun invoke(enabled: Boolean) {
        val vm = this.receiver as AutoStartViewModel
        vm.viewModelScope.launch { vm.deviceStore.bluetoothAutoStopEnabled.save(enabled) }
    }
}

/** onAutoStartOnConnectChanged: the start counterpart of AutoStartStopHandler. */
class ParkingSearchAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    override fun invoke(enabled: Boolean) {
        val vm = this.receiver as AutoStartViewModel
        // Runs asynchronously, so the handler may not have finished when the event below is
        // logged.
        vm.viewModelScope.launch { AutoStartOnConnectChanged(vm, enabled).invoke() }
        // Logged on the calling thread with the requested value, for example "true", whether or
        // not the change has completed.
        vm.application.logEventWithParams("settings_auto_start_action_toggle_start", StringParam("value", enabled.toString()))
    }
}

/** onCreateAutostartOnMovement: the Play services check of PlayServicesCheck. */
class MovementCreateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ConfirmationDialogViewModel, Any?> {
    /**
     * A fresh `PlayServicesCheck` is built on every call, so no state carries from one call to the
     * next.
     */
    override fun invoke(dialog: ConfirmationDialogViewModel) {
        PlayServicesCheck(this.receiver as AutoStartViewModel).invoke(dialog)
    }
}

/** onResumeAutoStartOnMovement: runs the action as GatedAction does. */
class FadeStartListener(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<() -> Unit, Any?> {
    /**
     * Like the check above, a new `GatedAction` per call; `action` runs or not as that class
     * decides.
     */
    override fun invoke(action: () -> Unit) {
        GatedAction(this.receiver as AutoStartViewModel).invoke(action)
    }
}

/** onMotionChanged: stores auto-start on movement and shows the stored value. */
class RouteOptionViewModel(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Boolean, Any?> {
    override fun invoke(enabled: Boolean) {
        val vm = this.receiver as AutoStartViewModel
        // Stored synchronously on the calling thread before the value is read back below.
        PreferenceKeys.motionAutoStart.putBoolean(vm.application, enabled)
        // The flow gets the value read back from the preferences rather than `enabled` itself, so
        // the switch shows what was actually stored.
        vm.autoStartOnMovementEnabled.value = PreferenceKeys.motionAutoStart.getBoolean(vm.application)
    }
}

/** toggleSignalAtBeginning: the approach warning, as WarningsSettingsEnableAdapter. */
class SoundAtBeginningReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<SignalScreens, Boolean, Any?> {
    /**
     * Delegates synchronously, with `screen` choosing which signal screen's approach warning
     * changes.
     */
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        (this.receiver as WarningsSettingsViewModel).setApproachWarningEnabled(screen, enabled)
    }
}

/** toggleSignalAtEnd: the self warning, as ScreenToggleSetter. */
class SoundAtEndReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<SignalScreens, Boolean, Any?> {
    /**
     * Same shape as the approach reference, but it changes the self warning of `screen`.
     */
    override fun invoke(screen: SignalScreens, enabled: Boolean) {
        (this.receiver as WarningsSettingsViewModel).setSelfWarningEnabled(screen, enabled)
    }
}
