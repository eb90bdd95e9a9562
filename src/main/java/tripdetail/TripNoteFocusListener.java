/*
 * Reacts to focus changes of the notes field: on gaining focus it stores a copy of the current
 * trip as the view model's edited trip and launches CitsBaseUrlKt with the binding on the main
 * dispatcher, and on every focus change it sets the notes input's highlight to match the focus
 * state.
 */
package tripdetail;

import android.view.View;

import app.core.coroutines.CoroutineScopeKt;
import app.core.coroutines.ViewUtils;
import app.databinding.TalveRaBottomsheetContentBinding;
import app.drararex.ui.SettingsViewModel;

import nl.talririx.triphistory.domain.model.FMTrip;

public final class TripNoteFocusListener implements View.OnFocusChangeListener {
    public final TalveRaBottomsheetContentFragment presenter;
    public final TalveRaBottomsheetContentBinding binding;
    public TripNoteFocusListener(TalveRaBottomsheetContentFragment presenter, TalveRaBottomsheetContentBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        final TalveRaBottomsheetContentBinding binding = this.binding;
        if (hasFocus) {
            final TalveRaBottomsheetContentFragment presenter = this.presenter;
            SettingsViewModel viewModel = presenter.getViewModel();
            // Snapshot the current trip before the note gets edited
            FMTrip value = presenter.getViewModel().trip.getValue();
            // If the view model holds no trip yet, editedTrip becomes null.
            viewModel.editedTrip = value != null ? value.copy() : null;
            CitsBaseUrlKt updateBlock = new CitsBaseUrlKt(binding, null);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), updateBlock);
        }
        // Runs for losing focus as well as gaining it, so the highlight is removed when focus
        // leaves the field.
        ViewUtils.setHighlighted(binding.notesInputEditText, hasFocus, false);
    }
}
