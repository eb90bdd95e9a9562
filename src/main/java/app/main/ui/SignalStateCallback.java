/*
 * Closes the signal dialog and records which report it was showing. It sets the dialog flag to
 * false, then copies the current signal's original report id into the selected-id state.
 */
package app.main.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

/**
 * Hides the dialog and stores the id of the current signal's report.
 */
public final class SignalStateCallback implements Function0 {

    public final MutableState selectedSignalId;
    public final State signalState;
    public final MutableState dialogVisible;

    /**
     * The parameters arrive in visibility, selected id, signal order, unlike the field
     * declarations.
     */
    public SignalStateCallback(MutableState dialogVisible,
                               MutableState selectedSignalId,
                               State signalState) {
        this.dialogVisible = dialogVisible;
        this.signalState = signalState;
        this.selectedSignalId = selectedSignalId;
    }

    @Override
    public Object invoke() {
        // Hide dialog
        dialogVisible.setValue(Boolean.valueOf(false));

        // Update selected signal ID
        SignalViewModel.SignalModel model =
                (SignalViewModel.SignalModel) signalState.getValue();

        String id = null;
        // When there is no current signal, the selected id becomes null.
        if (model != null) {
            id = model.getOriginalReport().getId();
        }

        selectedSignalId.setValue(id);

        return Unit.INSTANCE;
    }
}
