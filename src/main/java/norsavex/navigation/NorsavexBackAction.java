/*
 * Action that requests a license plate fetch on its view model and then navigates to HistoryRoute
 * through navigateSafelyToRoute, passing null as the last argument.
 */
package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.LicensePlateViewModel;

import routes.HistoryRoute;

public final class NorsavexBackAction implements kotlin.jvm.functions.Function0 {
    public final LicensePlateViewModel viewModel;
    public final NavHostController navController;

    public NorsavexBackAction(LicensePlateViewModel licensePlateViewModel, NavHostController navHostController) {
        this.viewModel = licensePlateViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // This runs on every invoke, so each tap requests a new fetch before the navigation call.
        this.viewModel.fetchLicensePlates();
        HistoryRoute route = HistoryRoute.INSTANCE;
        NavControllerKt.navigateSafelyToRoute(this.navController, route, null);
        return kotlin.Unit.INSTANCE;
    }
}
