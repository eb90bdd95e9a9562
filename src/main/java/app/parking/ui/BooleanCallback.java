/*
 * Adapts a one-argument callback to the bottom sheet view model: it unboxes the argument as a
 * Boolean, passes it to setLoading, and returns Unit.
 */
package app.parking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1 {
    public final ParkingBottomSheetViewModel viewModel;

    public BooleanCallback(ParkingBottomSheetViewModel parkingBottomSheetViewModel) {
        this.viewModel = parkingBottomSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, and setLoading is not reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.viewModel.setLoading(booleanValue);
        return Unit.INSTANCE;
    }
}
