/*
 * Pushes a new PurchaseRoute with the argument pro onto the back stack on each call, so repeated
 * calls stack repeated purchase routes.
 */
package onboarding;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pro.ProType;

import routes.PurchaseRoute;

public final class ProPurchaseAction implements Function0 {
    public final ProType.Pro proHost;
    public final NavBackStack backStack;

    public ProPurchaseAction(ProType.Pro proHost, NavBackStack backStack) {
        this.proHost = proHost;
        this.backStack = backStack;
    }

    @Override
    public final Object invoke() {
        // The route is always built with pro, whatever proHost holds.
        PurchaseRoute route = new PurchaseRoute("pro");
        this.backStack.add(route);

        return Unit.INSTANCE;
    }
}
