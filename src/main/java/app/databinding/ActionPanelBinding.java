package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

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

}
