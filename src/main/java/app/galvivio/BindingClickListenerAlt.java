/*
 * Click handler for a ManualTripDialog that hides the keyboard, then opens the dialog's date
 * picker with two callbacks built around that dialog, one of them a UiCallback created with 2.
 */
package app.galvivio;

import android.view.View;

import app.databinding.TextOnlyBinding;

import app.parking.ui.UiCallback;

public final class BindingClickListenerAlt implements View.OnClickListener {
    public final ManualTripDialog fragment;
    public final TextOnlyBinding binding;

    public BindingClickListenerAlt(ManualTripDialog fragment, TextOnlyBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        final ManualTripDialog manualTripDialog = this.fragment;
        manualTripDialog.hideKeyboard();
        UiCallback onDateSelected = new UiCallback(manualTripDialog, 2);
        manualTripDialog.showDatePicker(new androidx.compose.foundation.text.input.internal.l_2(manualTripDialog, 1), onDateSelected);
        // Clearing the root layout's listener leaves later taps there with no effect until another
        // listener is set.
        this.binding.rootLayout.setOnClickListener(null);
    }
}
