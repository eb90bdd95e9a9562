/*
 * Each invocation starts two independent coroutines in the given scope and returns without waiting
 * for them. One runs PartiallyExpandedSheetAction with onResult. The other runs
 * BottomSheetEventCollector with onFailure and the sheet state config.
 */
package app.parking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchTwoJobsAction2 implements Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Function1 onResult;
    public final Function1 onFailure;
    public final app.parking.ui.ParkingBottomSheetViewModel.ParkingBottomSheetState config;

    public LaunchTwoJobsAction2(kotlinx.coroutines.CoroutineScope scope, Function1 onResult, Function1 onFailure,
            app.parking.ui.ParkingBottomSheetViewModel.ParkingBottomSheetState config) {
        this.scope = scope;
        this.onResult = onResult;
        this.onFailure = onFailure;
        this.config = config;
    }

    @Override
    public final kotlin.Unit invoke() {
        int i = 3;
        PartiallyExpandedSheetAction partiallyExpandedSheetAction = new PartiallyExpandedSheetAction(onResult, null);
        kotlinx.coroutines.CoroutineScope coroutineScope = scope;
        // The null context and start arguments leave both jobs at the scope's defaults. Launch
        // hands an exception from either job to the scope, not to this method.
        kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, partiallyExpandedSheetAction, i, null);
        kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, new BottomSheetEventCollector(onFailure, config, null), 3, null);
        return Unit.INSTANCE;
    }
}
