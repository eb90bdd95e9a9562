package app.parking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds four composable lambdas for parking history and spacer samples. Each has its own fixed key
 * and is built once when the class loads.
 */
public final class PreviewComposables {
    public static final ComposableLambda parkingHistorySheetSample = ComposableLambdaKt.composableLambdaInstance(-1054206964, false, new ParkingHistorySheetSample());
    public static final ComposableLambda spacerItem = ComposableLambdaKt.composableLambdaInstance(609803784, false, new SpacerItem());
    public static final ComposableLambda parkingHistoryPreview = ComposableLambdaKt.composableLambdaInstance(732111794, false, new ParkingHistoryPreview());
    public static final ComposableLambda parkingHistoryBottomSheetPreview = ComposableLambdaKt.composableLambdaInstance(-807388140, false, new ParkingHistoryBottomSheetPreview());
}
