/*
 * Saves the entered name for one destination when clicked. It reads the input field from the
 * binding and passes the destination and the text to a RenameDestinationAction.
 */
package app.ui.keyboard;

import android.view.View;

import app.databinding.InputActionBinding;
import app.main.ui.RenameDestinationAction;

import nl.talririx.fmcore.models.data.destinations.Destination;

public final class RenameDestinationClickListener implements View.OnClickListener {
	public final RenameDestinationAction callback;
	public final Destination destination;
	public final InputActionBinding binding;

	public RenameDestinationClickListener(RenameDestinationAction callback,
			Destination destination, InputActionBinding binding) {
		this.callback = callback;
		this.destination = destination;
		this.binding = binding;
	}

	@Override
	public final void onClick(View v) {
		// The text is read at click time, so it reflects the latest typing. String.valueOf turns a
		// null text into the string "null" rather than throwing.
		final String text = String.valueOf(binding.input.getEditText().getText());
		callback.invoke(destination, text);
	}
}
