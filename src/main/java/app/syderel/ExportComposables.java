/*
 * Holds two composable lambda singletons for the export screen. Each is created once when the
 * class loads, with tracking off, and delegates its scope, composer and changed flags to a helper
 * built with argument 1.
 */
package app.syderel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.parking.ui.ComposableTextLambda;
import app.parking.ui.ParkingSheetLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ExportComposables {
    /**
     * The fixed integer key identifies this lambda instance. A new helper object is made on every
     * invocation, since the lambda keeps no state.
     */
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(15673299, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { new ComposableTextLambda(1).invoke(scope, composer, changed); return Unit.INSTANCE; });
    public static final ComposableLambda pickerContent = ComposableLambdaKt.composableLambdaInstance(-857992303, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> { new ParkingSheetLambdas(1).invoke(scope, composer, changed); return Unit.INSTANCE; });
}
