/*
 * Zero-argument callback whose kind selects both the action and the types of target and state.
 * Kind 0 toggles muting of speed camera category 1 for truckers, and kind 1 picks a payment method
 * and opens its screen. Any other kind switches the main activity's tab.
 */
package app.menu.compose;

import android.app.Application;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.model.options.PaymentMethod2;

import nl.talririx.fmcore.data.model.reports.SpeedCamType;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;
import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

import app.feature.payment.PaymentMethodViewModel;

public final class StateActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object state;

    public StateActionLambda(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DisabledSpeedCamsViewModel viewModel = (DisabledSpeedCamsViewModel) target;
                State state1 = (State) state;
                // The new mute value is the opposite of the flag shown in the current UI state, so
                // a shown true becomes false.
                boolean muted = !((DisabledSpeedCamsViewModel.DisabledSpeedCamsUIState) state1.getValue()).getSpeedCamsTruckers();
                SpeedCamType.Companion companion = SpeedCamType.Companion;
                Application application = viewModel.getApplication();
                companion.muteCategory(application, 1, muted);
                kotlinx.coroutines.flow.MutableStateFlow mutedFlow = viewModel.getSpeedCamsTruckers();
                // The flow gets the value read back after the write, not the computed one, so it
                // follows what muteCategory actually saved.
                Boolean mutedCategory = companion.isMutedCategory(application, 1);
                mutedFlow.setValue(mutedCategory);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PaymentMethodViewModel paymentMethodViewModel = (PaymentMethodViewModel) target;
                NavHostController navHostController = (NavHostController) state;
                // Selecting, enabling and navigating happen in that order, so the selected method
                // screen opens only after both view model calls return.
                paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod2.KPN_PAY);
                paymentMethodViewModel.enableKpnPay();
                NavControllerKt.navigate(navHostController, PaymentMethodManagementDestinations.SelectedPaymentMethod.INSTANCE, null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MainActivity mainActivity = (MainActivity) target;
                State state1 = (State) state;
                MainViewModel mainViewModel = mainActivity.getViewModel();
                MainViewModel.MainTab tab = MainViewModel.MainTab.MAP;
                MainViewModel.MainTab tab2 = (MainViewModel.MainTab) state1.getValue();
                // MAP switches to DASHBOARD, and any other current tab, including DASHBOARD,
                // switches to MAP.
                MainViewModel.MainTab tab3 = tab2 == tab ? MainViewModel.MainTab.DASHBOARD : tab;
                mainViewModel.selectTab(tab3, true);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
