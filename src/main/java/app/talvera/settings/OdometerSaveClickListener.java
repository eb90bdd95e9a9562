/*
 * Save handler for the odometer form. It reads the odometer input text, starts an
 * UpdateOdometerCoroutine for the fragment's view model with that text on the main dispatcher,
 * then leaves the screen through the activity's back handling.
 */
package app.talvera.settings;

import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.core.coroutines.CoroutineScopeKt;

import app.databinding.ScrollFormBinding;

import nl.talririx.features.talvera.main.settings.TalveRaOdometerSettingFragment;

public final class OdometerSaveClickListener implements View.OnClickListener {
    public final TalveRaOdometerSettingFragment fragment;

    public OdometerSaveClickListener(TalveRaOdometerSettingFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        TalveRaVehicleSettingsViewModel $this$onClick_u24lambda_u241 = this.fragment.getOdometerViewModel();
        ScrollFormBinding binding = (ScrollFormBinding) this.fragment.getBinding();
        EditText editText = binding != null ? binding.odometerInput.getInputField() : null;
        // With no binding or no input field, String.valueOf receives null, and the text passed on
        // is the string "null".
        String $this$onClick_u24lambda_u241_u240 = String.valueOf(editText != null ? editText.getText() : null);
        // getClass throws NullPointerException early if the view model is null.
        $this$onClick_u24lambda_u241.getClass();
        UpdateOdometerCoroutine updateOdometer = new UpdateOdometerCoroutine($this$onClick_u24lambda_u241, $this$onClick_u24lambda_u241_u240);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), updateOdometer);
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // This runs right after launchInScope returns, and nothing here waits for the update
            // to finish. With no activity, the screen is left as it is.
            activity.onBackPressed();
        }
    }
}
