/*
 * Callback run with a signal model that refreshes the fragment's bottom sheets and then recomputes
 * the map padding; it does not read the model's contents.
 */
package map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

public final class SignalEventListener implements Function1 {
    public final MapFragment this$0;

    public SignalEventListener(MapFragment mapFragment) {
        this.this$0 = mapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SignalViewModel.SignalModel signalModel = (SignalViewModel.SignalModel) obj;
        MapFragment mapFragment = this.this$0;
        mapFragment.refreshBottomSheets();
        mapFragment.updateMapPadding();
        return Unit.INSTANCE;
    }
}
