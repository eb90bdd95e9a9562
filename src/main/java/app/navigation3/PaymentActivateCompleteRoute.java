/*
 * No-argument function whose fixed constructor index selects the result. Index 0 gives the
 * ActivateComplete serializer from createSerializer17, and any other index gives Unit.
 */
package app.navigation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

public final class PaymentActivateCompleteRoute implements Function0 {

    public final int index;

    public PaymentActivateCompleteRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        // The index is final, so repeated invokes on one instance always take the same branch.
        switch (index) {
            case 0:
                return PaymentMethodManagementDestinations.ActivateComplete.createSerializer17();
            default:
                return Unit.INSTANCE;
        }
    }
}
