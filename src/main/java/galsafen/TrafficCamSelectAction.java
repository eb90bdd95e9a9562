/*
 * Click action that reports the traffic-cam photo choice to onSelect and then sets the captured
 * state to true.
 */
package galsafen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import reporting.PhotoPickerCallback;

public final class TrafficCamSelectAction implements Function0 {
    public final Function1 onSelect;
    public final MutableState state;

    @Override
    public final Object invoke() {

        Function1 function1 = this.onSelect;
        PhotoPickerCallback photoPickerCallback = PhotoPickerCallback.TRAFFIC_CAM;
        function1.invoke(photoPickerCallback);
        // The state changes only after the callback returns, so onSelect still sees the previous
        // state value.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive as (state, onSelect), the reverse of the field order.
     */
    public TrafficCamSelectAction(MutableState state, Function1 onSelect) {
        this.onSelect = onSelect;
        this.state = state;
    }
}
