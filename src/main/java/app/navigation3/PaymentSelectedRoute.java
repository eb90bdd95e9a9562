/*
 * No-argument function whose fixed constructor index selects the result. Index 0 gives the
 * SelectedPaymentMethod singleton's serializer, and any other index gives Unit.
 */
package app.navigation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

public final class PaymentSelectedRoute implements Function0 {

    public final int index;

    public PaymentSelectedRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        // The index is final, so each invoke on one instance takes the same branch.
        switch (index) {
            case 0:
                return PaymentMethodManagementDestinations.SelectedPaymentMethod.INSTANCE.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
