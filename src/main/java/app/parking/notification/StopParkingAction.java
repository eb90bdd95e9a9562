/*
 * Handles the stop-parking press. It logs the press, sets the shared Compose state to true and
 * then runs the confirmation callback, in that order.
 */
package app.parking.notification;

import androidx.compose.runtime.MutableState;

import app.logging.LogTags;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StopParkingAction implements Function0 {
    public final Function0 onConfirmed;
    public final MutableState visibleState;

    public StopParkingAction(Function0 onConfirmed, MutableState mutableState) {
        this.onConfirmed = onConfirmed;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        LogTags.logParkingButtonPressed("🛑 Stop parking from top content 🛑");
        // The state is set before the callback runs, so anything reading it inside the callback
        // already sees true.
        this.visibleState.setValue(true);
        this.onConfirmed.invoke();
        return Unit.INSTANCE;
    }
}
