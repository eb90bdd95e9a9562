/*
 * Shows a dialog from the dialog_navigate_to_contacts_enabled layout. createBinding inflates it
 * and confirms that five child views exist before the dialog is built. Only the root and the
 * action button are kept in the binding. In onCreate, that button is wired to dismiss the dialog.
 */
package app.contacts.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.databinding.InputType;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import rge.tech.usuarios.R;

import ui.dialog.BindingDialog;

@StabilityInferred(parameters = 0)
public final class NavigateToContactsDialog extends BindingDialog<InputType> {
    public final Object host;

    /**
     * The checks run in a fixed order; i always holds the id checked last, so a failure names the
     * first view that is absent.
     */
    private static final InputType createBinding(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_navigate_to_contacts_enabled, null, false);
        int i = R.id.actionButton;
        MultiButton multiButton = (MultiButton) ViewBindings.findChildViewById(inflate, i);
        if (multiButton != null) {
            i = R.id.contentContainer;
            NightmodeConstraintLayout nightmodeConstraintLayout = (NightmodeConstraintLayout) ViewBindings.findChildViewById(inflate, i);
            if (nightmodeConstraintLayout != null) {
                i = R.id.dialogDescription;
                NightmodeTextView nightmodeTextView = (NightmodeTextView) ViewBindings.findChildViewById(inflate, i);
                if (nightmodeTextView != null) {
                    i = R.id.dialogImage;
                    NightmodeImageView nightmodeImageView = (NightmodeImageView) ViewBindings.findChildViewById(inflate, i);
                    if (nightmodeImageView != null) {
                        i = R.id.dialogTitle;
                        NightmodeTextView nightmodeTextView2 = (NightmodeTextView) ViewBindings.findChildViewById(inflate, i);
                        if (nightmodeTextView2 != null) {
                            // The description, image and title views are checked for presence but
                            // not stored.
                            return new InputType((ConstraintLayout) inflate, multiButton);
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the missing id, not its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public NavigateToContactsDialog(Context context, Object host) {
        // The binding is built from the context before the superclass constructor runs, so a
        // layout missing a view fails here.
        super(context, createBinding(context));
        this.host = host;
    }

    @Override // ui.dialog.BindingDialog, android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        InputType binding = getBinding();
        // The listener is attached only when a binding is present.
        if (binding != null) {
            binding.actionButton.setOnClickListener(new DismissClickListener(this));
        }
    }

    @Override // ui.dialog.BindingDialog, android.app.Dialog
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
