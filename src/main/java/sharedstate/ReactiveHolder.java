/*
 * Holds one shared Lazy whose value is built on first access by an OnboardingRegisterRouteSupplier
 * created with the argument 1.
 */
package sharedstate;

import app.parking.ui.OnboardingRegisterRouteSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReactiveHolder {

    public static final Lazy stateFlow = LazyKt.lazy(new OnboardingRegisterRouteSupplier(1));
}
