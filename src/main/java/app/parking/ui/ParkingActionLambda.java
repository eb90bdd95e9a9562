/*
 * No-argument callback with two behaviours chosen by the variant; first and second hold the
 * objects each behaviour needs. Variant 0 treats first as the nav controller and second as the
 * payment view model: it navigates to PaymentMethod and then cancels the refresh job. Any other
 * variant treats first as a View and second as MainActivity: it plays long-press haptic feedback,
 * then launches ShowTestMeisterContinuation in the main view model's scope.
 */
package app.parking.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.main.ui.ShowTestMeisterContinuation;

import app.core.coroutines.NavControllerKt;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

import app.feature.payment.PaymentMethodViewModel;

public final class ParkingActionLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ParkingActionLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                NavControllerKt.navigateSafelyToRoute((NavHostController) obj2, ParkingSubDestinations.PaymentMethod.INSTANCE, null);
                ((PaymentMethodViewModel) obj).cancelRefreshJob();
                return Unit.INSTANCE;
            default:
                View view = (View) obj2;
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.TAG_NONE;
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                MainViewModel mainViewModel = mainActivity.getMainViewModel();
                // Calling getClass fails fast with a NullPointerException if getMainViewModel
                // returned null, before the launch is attempted.
                mainViewModel.getClass();
                // The mask 3 leaves the context and start parameters at their defaults.
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(mainViewModel), null, null, new ShowTestMeisterContinuation(mainViewModel, null), 3, null);
                return Unit.INSTANCE;
        }
    }
}
