package ble.screens;

import android.view.View;
import android.widget.EditText;

import app.databinding.FormWithSpinnersBinding;

import nl.talririx.features.bledevices.models.data.two.screen.base.TalririxTwoScreenModelParent;
import nl.talririx.features.bledevices.views.activities.TalririxTwoTestActivity;
import nl.talririx.managers.ble.BleDeviceManager;

/**
 * The Send click of the Talririx Two display test form (kind 0, the only one built): the form's progress and speeds go
 * to the connected Talririx Two's screen model, which then shows the chosen screen until it is cleared. Without a
 * connected Talririx Two nothing is sent.
 */
public final class ClickHandler implements View.OnClickListener {
    private final TalririxTwoTestActivity activity;
    private final int kind;

    public ClickHandler(TalririxTwoTestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TalririxTwoScreenModelParent screens = BleDeviceManager.Companion.getInstance(activity).getScreenModelParent();
        if (screens == null) {
            return;
        }
        FormWithSpinnersBinding binding = activity.getBinding();
        screens.setProgressBarValue(number(binding.firstInput));
        screens.setSpeeds(number(binding.fourthInput), number(binding.thirdInput));
        screens.showScreenUntilCleared(TalririxTwoTestActivity.selectedScreen);
    }

    /** The field's whole number, or null when it holds none. */
    private static Integer number(EditText input) {
        try {
            return Integer.valueOf(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
