/*
 * Builds the binding for the rename-favourite dialog from its inflated layout, in the same way as
 * the favourite-destination dialog. Once the dialog is attached to a window, it schedules a
 * ShowKeyboardTask for the name field. The cast in onAttachedToWindow depends on createBinding
 * returning an InputActionBinding.
 */
package app.ui.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.InputActionBinding;
import app.ui3.ViewBindingLayout;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeFMTextInput;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 0)
public final class EditNameDialog extends ViewBindingLayout {

	public EditNameDialog(Context context) {
		super(context);
	}

	@Override
	public final ViewBinding createBinding() {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_favorite_destination_name, this, false);
		addView(root);
		int i;
		i = R.id.closeButton;
		TextView closeButton = ViewBindings.findChildViewById(root, i);
		if(closeButton != null) {
			i = R.id.editNameTitle;
			// editNameTitle must be found for the binding to be built, but only the root, close
			// button, name input and save button are passed into InputActionBinding.
			NightmodeTextView editNameTitle = ViewBindings.findChildViewById(root, i);
			if(editNameTitle != null) {
				i = R.id.nameEditText;
				NightmodeFMTextInput nameEditText = ViewBindings.findChildViewById(root, i);
				if(nameEditText != null) {
					i = R.id.saveButton;
					MultiButton saveButton = ViewBindings.findChildViewById(root, i);
					if(saveButton != null) {
						return new InputActionBinding(
								(ConstraintLayout)root,
								closeButton,
								nameEditText,
								saveButton);
					}
				}
			}
		}
		// If, for example, nameEditText is absent, the message names R.id.nameEditText, because i
		// was set just before that lookup.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
	}

	@Override
	public final void onAttachedToWindow() {
		// The super call runs first, so getBinding can be read below.
		super.onAttachedToWindow();

		final NightmodeEditText editText = ((InputActionBinding) getBinding()).input.getEditText();
		// posting through the edit text delays the task 500 ms on that view's message queue
		// instead of running it during attachment.
		editText.postDelayed(new ShowKeyboardTask(editText), 500L);
	}
}
