package app.sheet2;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import flow.transform.y1_2;
import flow.transform.z1_2;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class WarningSheetViewModel extends ViewModel {
    /**
     * Starts in Hidden; uiState refers to this same flow object, not a copy.
     */
    public final y1_2 stateFlow = z1_2.a(WarningSheetState.Hidden.INSTANCE);
    public final y1_2 uiState;

    @Inject
    public WarningSheetViewModel() {
        this.uiState = this.stateFlow;
    }
}
