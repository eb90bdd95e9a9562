/*
 * Holds three ComposableLambda instances, each created once at class initialisation with its own
 * fixed key and tracking off, wrapping a ParkingPresenter, a GalsaFenBody and an
 * OutlinedTextFieldBody.
 */
package app.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderTwo {

    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(-860357072, false, new ParkingPresenter());

    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-1058235275, false, new GalsaFenBody());

    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(421152786, false, new OutlinedTextFieldBody());
}
