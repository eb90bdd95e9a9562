/*
 * Holds typed references to the views of the dialog_external_link layout: a NightmodeLinearLayout
 * root with a label, an action button and two night-mode texts. Callers either use an inflate
 * overload, which ends in bind, or hand an existing view straight to bind. bind looks up each
 * child by id and throws as soon as one is absent. The secondary text is exposed under two field
 * names that point at one view, so a change made through either field shows through both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
    /** secondaryText under the name the info dialog reads it by (it hides it). */
    @NonNull public final NightmodeTextView suggestionTitle;

    public ActionPanelBinding(@NonNull NightmodeLinearLayout root, @NonNull TextView labelText, @NonNull MultiButton actionButton, @NonNull NightmodeTextView primaryText, @NonNull NightmodeTextView secondaryText) {
        this.root = root;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        // Both fields point at the same view object, so setting visibility or text through
        // suggestionTitle changes what secondaryText shows as well.
        this.suggestionTitle = secondaryText;
    }

    /** Inflates layout dialog_external_link, the info dialog's panel. */
    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is created detached and the layout's root
        // params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This call always inflates with false and adds the view by hand afterwards, so inflate
        // returns the layout root rather than the parent. bind needs that root for its cast to
        // NightmodeLinearLayout.
        View root = inflater.inflate(R.layout.dialog_external_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views by id; throws NullPointerException naming the first one missing. */
    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the exception below names exactly the view
        // that came back null. For example, if actionButton is missing, id still holds
        // R.id.actionButton when the nested ifs fall through.
        int id = R.id.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = R.id.actionButton;
            MultiButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.primaryText;
                NightmodeTextView primaryText = ViewBindings.findChildViewById(rootView, id);
                if (primaryText != null) {
                    id = R.id.secondaryText;
                    NightmodeTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryText != null) {
                        // The cast assumes the layout's root element is a NightmodeLinearLayout;
                        // any other root type throws ClassCastException here instead of the
                        // missing-view exception.
                        return new ActionPanelBinding((NightmodeLinearLayout) rootView, labelText, actionButton, primaryText, secondaryText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
