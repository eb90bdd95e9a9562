/*
 * On invoke, starts a ParkingSheetCollector coroutine in the given scope with the holder and
 * pendingState, then runs onFinished.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;

import map.ParkingResetAction;
import bottomsheet.SheetStateHolder;

public final class ClickLaunchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ParkingResetAction onFinished;
    public final SheetStateHolder repository;
    public final MutableState pendingState;

    public ClickLaunchAction(kotlinx.coroutines.CoroutineScope scope, ParkingResetAction onFinished, SheetStateHolder repository, MutableState pendingState) {
        this.scope = scope;
        this.onFinished = onFinished;
        this.repository = repository;
        this.pendingState = pendingState;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The mask 3 leaves both the context and the start mode at their defaults. launch returns
        // at once, so onFinished below runs without waiting for the collector.
        kotlinx.coroutines.BuildersKt.launch$default(this.scope, null, null, new ParkingSheetCollector(this.repository, this.pendingState), 3, null);
        this.onFinished.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
