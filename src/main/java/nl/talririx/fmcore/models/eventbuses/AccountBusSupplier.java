/*
 * Kotlin Function0 whose invoke delegates to AccountBus.createUserLoggedOutBus and returns that
 * result unchanged.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class AccountBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AccountBus.createUserLoggedOutBus();
    }
}
