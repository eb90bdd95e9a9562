/*
 * Kotlin Function0 whose invoke returns
 * NavigationInstructionVisibilityBusKt.createNavigationInstructionVisibilityBus(), so it can be
 * handed to a lazy delegate as its initializer.
 */
package nl.talririx.fmcore.models.eventbuses;

import kotlin.jvm.functions.Function0;

public final class NavigationInstructionVisibilityBusSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NavigationInstructionVisibilityBusKt.createNavigationInstructionVisibilityBus();
    }
}
