/*
 * Switch handler that applies one Boolean in four places, in this order: the Compose state, the
 * sentExtraInformation preference, the loaded user's shareTripInformation flag, and the
 * CitsServiceImpl registration through updateRegistration.
 */
package app.settings.extra;

import android.app.Application;

import androidx.compose.runtime.MutableState;

import account.UserProfile;

import app.account2.AccountManager;
import app.callbacks2.CitsServiceImpl;
import app.settings5.PreferenceKeys;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImproveFmCallback implements Function1 {
    public final MutableState state;
    public final PrivacyViewModel viewModel;

    public ImproveFmCallback(PrivacyViewModel privacyViewModel, MutableState mutableState) {
        this.viewModel = privacyViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        // The new value is shown at once, before any storage work.
        this.state.setValue(bool);
        PrivacyViewModel privacyViewModel = this.viewModel;
        privacyViewModel.getClass();
        Application application = privacyViewModel.application;
        PreferenceKeys.sentExtraInformation.putBoolean2(application, booleanValue);
        AccountManager accountManager = AccountManager.factory.getInstance(application);
        UserProfile userProfile = accountManager.user;
        // When no user is loaded the profile step is skipped, but the preference and the
        // registration are still updated.
        if (userProfile != null) {
            userProfile.setShareTripInformation(booleanValue);
        }
        // Runs last, after the preference and the profile already hold the new value.
        CitsServiceImpl.FACTORY.getInstance(application).updateRegistration();
        return Unit.INSTANCE;
    }
}
