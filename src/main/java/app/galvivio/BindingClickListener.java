/*
 * Click handler for a ManualTripDialog: it closes the soft keyboard first so it does not cover the
 * picker, then opens the dialog's date picker with two callbacks that both wrap the same dialog.
 */
package app.galvivio;

import android.view.View;

import app.databinding.TextOnlyBinding;

public final class BindingClickListener implements View.OnClickListener {
    public final ManualTripDialog fragment;
    public final TextOnlyBinding binding;

    public BindingClickListener(ManualTripDialog fragment, TextOnlyBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManualTripDialog manualTripDialog = this.fragment;
        manualTripDialog.hideKeyboard();
        androidx.room.StartDateSelectedLambda onDateSelected = new androidx.room.StartDateSelectedLambda(manualTripDialog, 1);
        manualTripDialog.showDatePicker(new androidx.compose.foundation.text.input.internal.j(manualTripDialog, 2), onDateSelected);
        // Removing the root layout's listener means later taps on it trigger nothing until a new
        // listener is set.
        this.binding.rootLayout.setOnClickListener(null);
    }
}
