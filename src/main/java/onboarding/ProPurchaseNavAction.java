/*
 * Navigation callback that adds a fresh PurchaseRoute for pro to the back stack; ProErrorHandler
 * hands it to PurchaseResultHandler.handle.
 */
package onboarding;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pro.ProType;

import routes.PurchaseRoute;

public final class ProPurchaseNavAction implements Function0 {
    public final ProType.Pro proHost;
    public final NavBackStack backStack;

    public ProPurchaseNavAction(ProType.Pro proHost, NavBackStack backStack) {
        this.proHost = proHost;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        // The route argument is fixed to pro rather than taken from proHost.
        PurchaseRoute route = new PurchaseRoute("pro");
        this.backStack.add(route);

        return Unit.INSTANCE;
    }
}
