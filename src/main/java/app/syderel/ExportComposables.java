package app.syderel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.parking.ui.ComposableTextLambda;
import app.parking.ui.ParkingSheetLambdas;

public final class ExportComposables {
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(15673299, false, new ComposableTextLambda(1));
    public static final ComposableLambda pickerContent = ComposableLambdaKt.composableLambdaInstance(-857992303, false, new ParkingSheetLambdas(1));
}
