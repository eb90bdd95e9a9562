/*
 * Returns, on each invoke, the serializer of the PaymentMethodManagementDestinations.PaymentMethod
 * singleton, wrapped as a Kotlin Function0.
 */
package app.navigation3;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

public final class PaymentMethodRoute implements Function0 {

    @Override
    public final Object invoke() {
        return PaymentMethodManagementDestinations.PaymentMethod.INSTANCE.serializer();
    }
}
