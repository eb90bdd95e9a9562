/*
 * Dialog whose MultiButton cancels the sheet when tapped and also counts down to dismiss it
 * unprompted. onCreate sets both up after the superclass has run, and onStop resets the button
 * before the superclass stops.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

import app.databinding.DestinationReachedBinding;
import ui.dialog.BindingDialog;

@StabilityInferred(parameters = 0)
public final class ButtonSheet extends BindingDialog<DestinationReachedBinding> {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read after super.onCreate and null-checked each time; with no binding,
        // neither the click listener nor the countdown is set.
        DestinationReachedBinding destinationReachedBinding = this.binding;
        if (destinationReachedBinding != null) {
            destinationReachedBinding.multiButton.setOnClickListener(new app.dialog2.CancelClickListener(this));
        }
        DestinationReachedBinding destinationReachedBinding2 = this.binding;
        if (destinationReachedBinding2 != null) {
            ((MultiButton) destinationReachedBinding2.multiButton).startCountdown(() -> {
                // When the countdown ends the sheet dismisses itself.
                dismiss();
                // startCountdown takes a Kotlin function type, so the lambda has to return Unit.
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void onStop() {
        MultiButton multiButton;
        DestinationReachedBinding destinationReachedBinding = this.binding;
        // Resets only when both the binding and its button exist, and before super.onStop runs.
        if (!(destinationReachedBinding == null || (multiButton = (MultiButton) destinationReachedBinding.multiButton) == null)) {
            multiButton.reset();
        }
        super.onStop();
    }

    public ButtonSheet(Context context, ViewBinding viewBinding) {
        // The cast throws ClassCastException for any binding that is not a
        // DestinationReachedBinding.
        super(context, (DestinationReachedBinding) viewBinding);
    }
}
