/*
 * Injectable view model that holds the warning sheet state in a flow starting as Hidden.
 */
package app.sheet2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class WarningSheetViewModel extends ViewModel {
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(WarningSheetState.Hidden.INSTANCE);
    public final MutableStateFlow uiState;

    @Inject
    public WarningSheetViewModel() {
        // uiState is the same flow object as stateFlow, so a value set through either one is seen
        // by collectors of both.
        this.uiState = this.stateFlow;
    }
}
