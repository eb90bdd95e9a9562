/*
 * One-argument callback with two roles chosen by kind. With 0 it reacts to a number entered on the
 * odometer step: it switches the action button between a blue continue style and a text-only skip
 * style and records the choice in the view model. With any other kind it treats the argument as a
 * Boolean for the smart traffic lights setting. It saves that value, restarts the service on the
 * main dispatcher and rebuilds the settings options.
 */
package app.talvera.onboarding;

import android.app.Application;

import app.settings.extra.SettingsViewModel;

import app.callbacks2.CitsServiceImpl;

import app.cits3.RestartCitsCoroutine;

import kotlinx.coroutines.Dispatchers;

import app.core.coroutines.CoroutineScopeKt;

import app.databinding.OdometerFragmentBinding;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.talvera.onboarding.TalveRaOnboardingOdometerFragment;
import nl.talririx.fmcore.views.button.MultiButton;

import app.prefs.PrefKey;

import rge.tech.usuarios.R;

import app.settings5.PreferenceKeys;

import kotlin.Unit;

public final class OdometerOrSettingsCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public OdometerOrSettingsCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object currentTarget = this.target;
        switch (this.kind) {
            case 0: {
                TalveRaOnboardingOdometerFragment talveRaOnboardingOdometerFragment = (TalveRaOnboardingOdometerFragment) currentTarget;
                boolean hasValue;
                // Only a strictly positive value counts, so 0 or a negative number shows skip;
                // e.g. 0 gives the skip label and 12000 gives continue.
                if (((Integer) obj).intValue() > 0) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
                OdometerFragmentBinding odometerFragmentBinding = (OdometerFragmentBinding) talveRaOnboardingOdometerFragment.getBinding();
                // A null binding or button only skips the restyling, and the view model flag below
                // is still updated.
                if (odometerFragmentBinding != null) {
                    MultiButton multiButton = odometerFragmentBinding.actionButton;
                    if (multiButton != null) {
                        String label;
                        if (hasValue) {
                            multiButton.setTextAppearance(R.style.MultiButtonBlue);
                            label = talveRaOnboardingOdometerFragment.getString(R.string.action_continue);
                        } else {
                            multiButton.setTextAppearance(R.style.NightmodeButtonTextOnly);
                            label = talveRaOnboardingOdometerFragment.getString(R.string.action_skip);
                        }
                        multiButton.setText(label);
                    }
                }
                // Inverted from hasValue, so 0 sets skippedAddVehicle to true and 12000 sets it to
                // false.
                talveRaOnboardingOdometerFragment.getViewModel().skippedAddVehicle = !hasValue;
                return Unit.INSTANCE;
            }
            default: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) currentTarget;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PrefKey smartTrafficLightsKey = PreferenceKeys.INSTANCE.getExtraSmartTrafficLights();
                Application application = settingsViewModel.application;
                // Saving first means the new value is already stored when the restart coroutine is
                // launched.
                smartTrafficLightsKey.putBoolean2(application, booleanValue);
                CitsServiceImpl citsService = CitsServiceImpl.FACTORY.getInstance(application);
                RestartCitsCoroutine restartCoroutine = new RestartCitsCoroutine(citsService, null);
                // The restart is launched in a scope rather than awaited, so buildSettingsOptions
                // runs right away.
                CoroutineScopeKt.launchInScope(Dispatchers.getMain(), restartCoroutine);
                settingsViewModel.buildSettingsOptions();
                return Unit.INSTANCE;
            }
        }
    }
}
