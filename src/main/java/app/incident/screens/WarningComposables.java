/*
 * Static holders for four composable lambdas. Each is built once when the class loads, with a
 * fixed key and the tracking flag set to false.
 */
package app.incident.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WarningComposables {
    public static final ComposableLambda emptyPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-1515029654, false, new ServiceVehicleIconComposable());
    public static final ComposableLambda settingsWarningsLambda = ComposableLambdaKt.composableLambdaInstance(2099837967, false, new ServiceVehicleLambda(0));
    /**
     * This key matches the trace key inside ServiceVehicleWarningContent.
     */
    public static final ComposableLambda serviceVehicleLambda = ComposableLambdaKt.composableLambdaInstance(859918261, false, new ServiceVehicleWarningContent());
    /**
     * This key matches the trace key of variant 0 in ServiceVehicleIconContent.
     */
    public static final ComposableLambda filterHeaderCloseLambda = ComposableLambdaKt.composableLambdaInstance(2087020308, false, new ServiceVehicleIconContent(0));
}
