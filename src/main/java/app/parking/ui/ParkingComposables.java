/*
 * Holds one composable lambda with a fixed key, built once when the class loads from a new
 * ModeSwitchMap.
 */
package app.parking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ParkingComposables {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1155784580, false, new ModeSwitchMap());
}
