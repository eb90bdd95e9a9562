/*
 * Builds the pro-expired dialog on ViewBindingLayout. createBinding inflates pro_expired_dialog
 * and checks that its five required child views exist before wrapping them in a
 * GradientButtonBinding. The close action is a plain field exposed through getCloseAction and
 * setCloseAction.
 */
package app.ui.popups;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.GradientButtonBinding;
import app.ui3.ViewBindingLayout;

import dialogs.CancelDialogAction;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.BlueGradientButton;
import nl.talririx.views.nightmode.NightmodeRoundedView;

import rge.tech.usuarios.R;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class ProExpiredDialog extends ViewBindingLayout {
    public Activity activity;
    /**
     * Nothing in this class assigns this except setCloseAction, and getCloseAction returns it as
     * is, which may be null.
     */
    public Function0<Unit> onClose;
    public ProExpiredDialog(Context context) {
        super(context);
    }

    @Override
    public final Function0<Unit> getCloseAction() {
        return this.onClose;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflating with a null parent and false returns the root detached, without layout params
        // from a parent.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.pro_expired_dialog, null, false);
        // i always holds the id being looked up, so when a lookup fails the exception names the
        // first missing view; a missing closeButton, for example, produces a message with
        // closeButton's resource name.
        int i = R.id.becomeProButton;
        BlueGradientButton blueGradientButton = ViewBindings.findChildViewById(rootView, R.id.becomeProButton);
        if (blueGradientButton != null) {
            i = R.id.closeButton;
            MultiButton multiButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
            if (multiButton != null) {
                i = R.id.descriptionText;
                TextView textView = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
                if (textView != null) {
                    i = R.id.popup;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.popup);
                    if (constraintLayout != null) {
                        i = R.id.titleText;
                        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.titleText);
                        if (textView2 != null) {
                            // The root is cast to NightmodeRoundedView, and the title text view
                            // comes before the description in the constructor arguments.
                            return new GradientButtonBinding((NightmodeRoundedView) rootView, blueGradientButton, multiButton, textView2, textView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void setCloseAction(Function0 cancelDialogAction) {
        this.onClose = cancelDialogAction;
    }
}
