/*
 * Preference listener that closes the edit-username dialog on every change it receives: it runs
 * the current state's close callback and then moves the state flow to the closed phase.
 */
package app.ui.dialogs;

import app.callbacks3.PreferenceChangeListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UnlockExtraListener implements PreferenceChangeListener {
    public final EditUsernameDialogViewModel state;

    public UnlockExtraListener(EditUsernameDialogViewModel editUsernameDialogViewModel) {
        this.state = editUsernameDialogViewModel;
    }

    @Override
    public final void onPreferenceChanged(String str, boolean isUnlocked) {
        MutableStateFlow mutableState = state.mutableState;
        ((EditUsernameDialogViewModel.EditUsernameDialogState) mutableState.getValue()).onCloseCallback.invoke();
        // The value is read again after the callback, so a change the callback made to the state
        // is kept. Only the phase is replaced with ClosedPhase, and the other fields come from the
        // current value.
        mutableState.setValue(EditUsernameDialogViewModel.EditUsernameDialogState.copy$default((EditUsernameDialogViewModel.EditUsernameDialogState) mutableState.getValue(), EditUsernameDialogViewModel.EditUsernameDialogPhase.ClosedPhase.INSTANCE, null, 6));
    }

}
