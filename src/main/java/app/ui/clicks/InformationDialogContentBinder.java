/*
 * Builds the view binding for the information dialog content by inflating its layout and requiring
 * three child views. createBinding either returns a binding that holds all three or throws, naming
 * the first one missing.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.InformationDraggableDialogContentBinding;
import app.ui3.ViewBindingLayout;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 0)
public final class InformationDialogContentBinder extends ViewBindingLayout {
    /** Run by the dismiss button's click (app.privacy.dialogs.ClickDispatcher). */
    public kotlin.jvm.functions.Function0 action;

    public InformationDialogContentBinder(Context context) {
        super(context);
    }

    @Override
    public final ViewBinding createBinding() {
        // The parent is null and attachToRoot is false, so the returned view is the layout's own
        // root and is not yet attached anywhere.
        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_information_draggable_dialog_content, null, false);
        // id always holds the last ID looked up, so after a failed lookup it names that view. For
        // example, if the title is missing, the message ends with the resource name of
        // R.id.dialogTitle.
        int id = R.id.dialogDescription;
        NightmodeTextView description = ViewBindings.findChildViewById(view, id);
        if (description != null) {
            id = R.id.dialogTitle;
            NightmodeTextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.dismissButton;
                MultiButton button = ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    // The root is cast to NightmodeConstraintLayout, so a layout with another root
                    // type fails here with ClassCastException.
                    return new InformationDraggableDialogContentBinding(
                        (NightmodeConstraintLayout) view, description, title, button);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }
}
