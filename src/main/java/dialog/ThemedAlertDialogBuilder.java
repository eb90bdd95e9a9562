/*
 * Builds alert dialogs in the default alert theme and, when shown, recolors every present button
 * and strips its background. Showing is refused for a context whose activity is finishing.
 */
package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import app.util3.ContextExtensionsKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import rge.tech.usuarios.R;

/**
 * Custom implementation for alert dialog to add styling to the buttons.
 */
public final class ThemedAlertDialogBuilder extends AlertDialog.Builder {
    public ThemedAlertDialogBuilder(@NonNull Context context) {
        super(context, R.style.Theme_Default_Dialog_Alert);
    }

    @Nullable
    @Override
    public final AlertDialog show() {
        // A context with no findable activity still shows the dialog; only a finishing activity
        // returns null and shows nothing.
        Activity activity = ContextExtensionsKt.findActivity(getContext());
        if (activity != null) {
            if (!activity.isFinishing()) {
                return styleButtons();
            } else {
                return null;
            }
        } else {
            return styleButtons();
        }
    }

    public final AlertDialog styleButtons() {
        // Buttons are read after super.show because the dialog creates them when shown; getButton
        // returns null for a button that was never set.
        AlertDialog dialog = super.show();
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if(btnPositive != null) {
            btnPositive.setTextColor(getContext().getResources().getColor(R.color.fav_roads));
            // A null background drops the theme's button background, leaving colored text only.
            btnPositive.setBackground(null);
        }

        if(btnNeutral != null) {
            btnNeutral.setTextColor(getContext().getResources().getColor(R.color.fav_roads));
            btnNeutral.setBackground(null);
        }

        if(btnNegative != null) {
            btnNegative.setTextColor(getContext().getResources().getColor(R.color.fav_roads));
            btnNegative.setBackground(null);
        }

        return dialog;
    }
}
