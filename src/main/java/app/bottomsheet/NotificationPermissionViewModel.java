/*
 * Holds the notification permission sheet state in a MutableStateFlow that starts at HIDE. Readers
 * get it through the read-only stateFlow view. hide() and advanceProgress() both set HIDE and
 * record true in the notificationPermissionShown preference through the injected Application.
 */
package app.bottomsheet;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import app.settings5.PreferenceKeys;

@StabilityInferred(parameters = 0)
public final class NotificationPermissionViewModel extends ViewModel {
    public final Application application;
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    /**
     * Read-only view of state. Collectors cannot set values through it.
     */
    public final kotlinx.coroutines.flow.StateFlow stateFlow;

    @Inject
    public NotificationPermissionViewModel(Application application) {
        this.application = application;
        kotlinx.coroutines.flow.MutableStateFlow mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(PermissionSheetState.HIDE);
        this.state = mutableState;
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableState);
        // HIDE is already the held value, so collectors of the StateFlow see no new emission from
        // this line.
        mutableState.setValue(PermissionSheetState.HIDE);
    }

    public final void hide() {
        this.state.setValue(PermissionSheetState.HIDE);
        // The preference is written on every call, even when the state was already HIDE.
        PreferenceKeys.notificationPermissionShown.set(this.application, true);
    }

    /** The progress shown while the system asks for the permission ends: the sheet goes hidden. */
    public final void advanceProgress() {
        hide();
    }
}
