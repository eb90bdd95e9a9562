/*
 * Handles a click on the remove-trip-history control. It opens a centered dialog built from three
 * string resources and the fragment's remove action, and then hands that dialog to the fragment.
 */
package app.talvera.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.clicks.ActionDraggableDialog;
import dialogs.ActionDialog;
import dialogs.DialogPosition;
import nl.talririx.features.talvera.main.settings.TalveRaPrivacySettingsFragment;
import nl.talririx.fmcore.models.data.sealed.StringOrRes;

import rge.tech.usuarios.R;

public final class RemoveTripHistoryClickListener implements View.OnClickListener {
    public final TalveRaPrivacySettingsFragment fragment;

    public RemoveTripHistoryClickListener(TalveRaPrivacySettingsFragment talveRaPrivacySettingsFragment) {
        this.fragment = talveRaPrivacySettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        TalveRaPrivacySettingsFragment talveRaPrivacySettingsFragment = this.fragment;
        FragmentActivity fragmentActivity = talveRaPrivacySettingsFragment.getActivity();
        // getActivity is null when the fragment is not attached; the click then does nothing,
        // because the dialog needs an activity context.
        if (fragmentActivity != null) {
            StringOrRes positive = StringOrRes.Companion.invoke(R.string.my_trip_history);
            StringOrRes message = StringOrRes.Companion.invoke(R.string.remove_trip_history_description);
            StringOrRes action = StringOrRes.Companion.invoke(R.string.remove_trip_history);
            // The removal is not run here; it is passed to the dialog content as a function.
            kotlin.jvm.functions.Function0 removeAction = talveRaPrivacySettingsFragment.getRemoveTripHistoryAction();
            ActionDraggableDialog dialogContent = new ActionDraggableDialog(fragmentActivity, positive, message, action, removeAction, true, true, false);
            DialogPosition dismissAction = DialogPosition.CENTER;
            // The content is wrapped in a dialog window placed at the center of the screen.
            ActionDialog dialogWindow = new ActionDialog(fragmentActivity, dialogContent, dismissAction);
            dialogWindow.show();
            // Called after show, so the fragment receives the dialog that is already on screen.
            talveRaPrivacySettingsFragment.setEventLogger(dialogWindow);
        }
    }
}
