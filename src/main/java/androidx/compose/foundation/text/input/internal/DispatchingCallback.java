/*
 * Runs one of two single-argument callbacks chosen by the case number given at construction. Case
 * 0 hands a List to CoreTextFieldSemanticsModifierNode and returns its result. Any other number
 * treats the target as a NavHostController and the argument as a Boolean.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

import kotlin.Unit;

public final class DispatchingCallback implements Function1 {
    public final int caseId;
    public final Object this$0;

    public DispatchingCallback(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        Object unit;
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.l((CoreTextFieldSemanticsModifierNode) obj2, (List) obj);
            default:
                NavHostController navHostController = (NavHostController) obj2;
                // Navigates to the selected payment method destination only when the argument is
                // true. False does nothing and still returns Unit, and a null argument fails on
                // unboxing.
                if (((Boolean) obj).booleanValue()) {
                    NavControllerKt.navigateSafelyToRoute(navHostController, ParkingSubDestinations.SelectedPaymentMethod.INSTANCE, null);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
