/*
 * Builds the view binding for the favourite-destination dialog. It inflates the layout, attaches
 * it to this layout, and checks that all five expected child views exist before wrapping them in a
 * DetailBinding. If any view is missing, it throws instead of returning a partial binding.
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

import app.databinding.DetailBinding;
import app.ui3.ViewBindingLayout;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 0)
public final class EditFavoriteDestinationDialog extends ViewBindingLayout {

	public EditFavoriteDestinationDialog(Context context) {
		super(context);
	}

	@Override
	public final ViewBinding createBinding() {
		// Inflating with attachToRoot false and then calling addView attaches the root exactly
		// once. The root keeps the layout params it was inflated with.
		View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_favorite_destination, this, false);
		addView(root);
		// i always holds the ID most recently searched for. The failure message can therefore name
		// the view that was not found.
		int i;
		i = R.id.closeButton;
		TextView closeButton = ViewBindings.findChildViewById(root, i);
		if(closeButton != null) {
			i = R.id.destinationAddress;
			TextView destinationAddress = ViewBindings.findChildViewById(root, i);
			if(destinationAddress != null) {
				i = R.id.destinationTitle;
				NightmodeTextView destinationTitle = ViewBindings.findChildViewById(root, i);
				if(destinationTitle != null) {
					i = R.id.editNameButton;
					MultiButton editNameButton = ViewBindings.findChildViewById(root, i);
					if(editNameButton != null) {
						i = R.id.removeFavoriteButton;
						MultiButton removeFavoriteButton = ViewBindings.findChildViewById(root, i);
						if(removeFavoriteButton != null) {
							// The root is cast to ConstraintLayout, so the layout's top element
							// must be one.
							return new DetailBinding(
									(ConstraintLayout)root,
									closeButton,
									destinationAddress,
									destinationTitle,
									editNameButton,
									removeFavoriteButton);
						}
					}
				}
			}
		}
		// For example, if only removeFavoriteButton is missing, i still holds its ID, and the
		// message ends with that resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
	}
}
