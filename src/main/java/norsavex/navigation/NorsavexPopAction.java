/*
 * Action that, for kind 0, reads the payment method view model's current UiState. It navigates to
 * ListRoute when enabled is true and to HelpRoute otherwise. Any other kind calls navigateBack on
 * a MenuViewModel and then pops the nav controller's back stack.
 */
package norsavex.navigation;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.PaymentMethodViewModel;
import app.menu.MenuViewModel;

import routes.HelpRoute;
import routes.ListRoute;

public final class NorsavexPopAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ViewModel model;
    public final NavHostController navController;

    /**
     * The parameter order is model, nav controller, kind, while the fields list kind first. The
     * model must be a PaymentMethodViewModel for kind 0 and a MenuViewModel otherwise.
     */
    public NorsavexPopAction(ViewModel viewModel, NavHostController navHostController, int i) {
        this.kind = i;
        this.model = viewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Read once per invoke, so the destination follows the enabled flag at the
                    // moment of the tap.
                    boolean enabled = ((PaymentMethodViewModel.UiState) ((PaymentMethodViewModel) this.model).uiStateFlow.a.getValue()).enabled;
                    NavHostController navHostController = this.navController;
                    if (enabled) {
                        NavControllerKt.navigateSafelyToRoute(navHostController, ListRoute.INSTANCE, null);
                    } else {
                        NavControllerKt.navigateSafelyToRoute(navHostController, HelpRoute.INSTANCE, null);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ((MenuViewModel) this.model).navigateBack();
                    this.navController.popBackStack();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
