/*
 * Function0 that works with ActionCallback. invoke sets the shared loading state, then gives
 * addLicensePlate a type-0 ActionCallback holding that same MutableState and the navController, so
 * both sides act on one state object.
 */
package norsavex.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import app.feature.payment.LicensePlateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/**
 * Marks the loading state and launches adding the license plate; on completion the
 * loading state is reset and navigation goes up.
 */
public final class StartNorsavexAction implements Function0 {
    public final LicensePlateViewModel licensePlateViewModel;
    public final MutableState loadingState;
    public final NavHostController navController;

    public StartNorsavexAction(LicensePlateViewModel licensePlateViewModel, MutableState loadingState, NavHostController navController) {
        this.licensePlateViewModel = licensePlateViewModel;
        this.loadingState = loadingState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        MutableState mutableState = this.loadingState;
        // Set before the add call, so loading is already true whatever addLicensePlate does next.
        mutableState.setValue(bool);
        // Type 0 selects the reset-and-navigate-up branch, which casts target to NavHostController
        // and argument to MutableState, so the order here matters.
        ActionCallback actionCallback = new ActionCallback(0, this.navController, mutableState);
        LicensePlateViewModel licensePlateViewModel = this.licensePlateViewModel;
        // The false flag is passed through unchanged; addLicensePlate decides when the callback
        // runs.
        licensePlateViewModel.addLicensePlate(false, actionCallback);
        return Unit.INSTANCE;
    }
}
