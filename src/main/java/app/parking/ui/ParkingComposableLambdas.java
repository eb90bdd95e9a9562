/*
 * Holds two composable lambda instances built once at class load, one wrapping
 * HistoryBottomSheetPreview and one wrapping HistorySheetPlaceholder; false marks both as
 * untracked.
 */
package app.parking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ParkingComposableLambdas {
    public static final ComposableLambda ParkingSheetLambda = ComposableLambdaKt.composableLambdaInstance(1051835479, false, new HistoryBottomSheetPreview());
    public static final ComposableLambda ParkingSheetDarkLambda = ComposableLambdaKt.composableLambdaInstance(-777113271, false, new HistorySheetPlaceholder());
}
