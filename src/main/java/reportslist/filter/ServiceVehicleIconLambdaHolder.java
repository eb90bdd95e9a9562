/*
 * Keeps one static, untracked composable lambda with a fixed key that wraps a
 * ServiceVehicleIconContent of kind 1, built once when the class loads.
 */
package reportslist.filter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.incident.screens.ServiceVehicleIconContent;

public final class ServiceVehicleIconLambdaHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(2087033239, false, new ServiceVehicleIconContent(1));
}
