/*
 * Holds one of two no-argument actions, picked by which, with two captured objects whose types the
 * chosen case fixes; a mismatch throws ClassCastException at the casts.
 */
package paymentmethod;

import androidx.compose.material3.co_2;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import app.feature.payment.PaymentMethodViewModel;

import descriptors.DescriptorKinds;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

import serializers.DescriptorSerializer;

import kotlin.Unit;

public final class PaymentMethodAction implements Function0 {
    public final int which;
    public final Object first;
    public final Object second;

    public PaymentMethodAction(int which, Object first, Object second) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    // Case 0 opens the payment method screen; otherwise builds a serial descriptor.
    @Override
    public final Object invoke() {
        switch (which) {
            case 0:
                {
                    NavHostController navController = (NavHostController) this.first;
                    PaymentMethodViewModel viewModel = (PaymentMethodViewModel) this.second;
                    // Navigation to the PaymentMethod destination is issued first, and only after
                    // that call returns is the view model told the screen was opened.
                    NavControllerKt.navigate(navController, PaymentMethodManagementDestinations.PaymentMethod.INSTANCE, null);
                    viewModel.onPaymentMethodOpened();
                    return Unit.INSTANCE;
                }
            default:
                {
                    String serialName = (String) this.first;
                    DescriptorSerializer serializer = (DescriptorSerializer) this.second;
                    // Builds a descriptor with the given serial name, the DescriptorKinds.Kind
                    // kind, no type parameters and a builder wrapping the serializer;
                    // buildSerialDescriptor requires a non-blank name.
                    return SerialDescriptorsKt.buildSerialDescriptor(serialName, DescriptorKinds.Kind.INSTANCE, new SerialDescriptor[0], new co_2(serializer, 2));
                }
        }
    }
}
