/*
 * Two shared ComposableLambda instances, created once when the class loads with fixed keys and
 * tracking off, so their content objects are reused instead of rebuilt.
 */
package app.parking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ParkingSheetComposables {
    public static final ComposableLambda lambdaSheetA = ComposableLambdaKt.composableLambdaInstance(-1009876193, false, new ActionLambda());
    public static final ComposableLambda lambdaSheetB = ComposableLambdaKt.composableLambdaInstance(2146353294, false, new ParkingComposableLambda(0));
}
