/*
 * Switch handler that copies the new Boolean into the Compose state and then stores it under the
 * fcdEnabled preference key.
 */
package app.settings.extra;

import androidx.compose.runtime.MutableState;

import app.progress.PrefKeys;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class AnalyticsConsentCallback implements Function1 {
    public final MutableState state;
    public final PrivacyViewModel viewModel;

    public AnalyticsConsentCallback(PrivacyViewModel privacyViewModel, MutableState mutableState) {
        this.viewModel = privacyViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        boolean booleanValue = bool.booleanValue();
        // The state takes the value first, so the switch redraws before the preference write.
        this.state.setValue(bool);
        PrivacyViewModel privacyViewModel = this.viewModel;
        // Throws NullPointerException if the view model is null, after the state was already set.
        privacyViewModel.getClass();
        PrefKeys.fcdEnabled.putBoolean2(privacyViewModel.application, booleanValue);
        return Unit.INSTANCE;
    }
}
