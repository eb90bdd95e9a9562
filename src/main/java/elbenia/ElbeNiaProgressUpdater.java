package elbenia;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElbeNiaProgressUpdater implements Function2 {
    public final ElbeNiaViewModel viewModel;

    public ElbeNiaProgressUpdater(ElbeNiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object valueArg, Object totalArg) {
        // Percentage of the total, e.g. 512 of 2048 gives 25.0; a zero total gives infinity or
        // NaN.
        float progress = (Float) valueArg / (Float) totalArg * 100;
        MutableStateFlow innerScope = viewModel.state;
        // Progress is only applied while a download is in progress.
        if (((ElbeNiaViewModel.ElbeNiaDialogState) innerScope.getValue()).getState() instanceof ElbeNiaViewModel.DialogState.Downloading) {
            // Only the dialog state is replaced by a new Downloading value; the pack is kept.
            ElbeNiaViewModel.ElbeNiaDialogState current = (ElbeNiaViewModel.ElbeNiaDialogState) innerScope.getValue();
            innerScope.setValue(current.copy(current.getElbeNia(), new ElbeNiaViewModel.DialogState.Downloading(progress)));
        }
        return Unit.INSTANCE;
    }
}
