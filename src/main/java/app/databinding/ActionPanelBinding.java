package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import rge.tech.usuarios.R;

/**
 * A panel with a label and action button.
 */
public final class ActionPanelBinding implements ViewBinding {
    @NonNull public final NightmodeLinearLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final MultiButton actionButton;
    @NonNull public final TextView labelText;
    @NonNull public final NightmodeTextView primaryText;
    @NonNull public final NightmodeTextView secondaryText;
    /** The suggestion title above the texts (InfoDialog hides it); set by bind. */
    public View suggestionTitle;

    /**
     * primaryText and secondaryText share a type, so swapping them compiles silently. Keep the
     * order label, button, primary, secondary.
     */
    public ActionPanelBinding(@NonNull NightmodeLinearLayout root, @NonNull TextView labelText, @NonNull MultiButton actionButton, @NonNull NightmodeTextView primaryText, @NonNull NightmodeTextView secondaryText) {
        this.root = root;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** Inflates the dialog panel (layout dialog_external_link), as the attribution dialog shows it. */
    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_external_link, null, false));
    }

    /** Looks up the panel's views by id. */
    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        ActionPanelBinding binding = new ActionPanelBinding((NightmodeLinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.labelText),
                ViewBindings.findChildViewById(rootView, R.id.actionButton),
                ViewBindings.findChildViewById(rootView, R.id.primaryText),
                ViewBindings.findChildViewById(rootView, R.id.secondaryText));
        binding.suggestionTitle = ViewBindings.findChildViewById(rootView, R.id.suggestionTitle);
        return binding;
    }
}
