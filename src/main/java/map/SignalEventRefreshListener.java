/*
 * Callback run with a signal model that only recomputes the map padding; unlike
 * SignalEventListener it leaves the bottom sheets alone and does not read the model.
 */
package map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

public final class SignalEventRefreshListener implements Function1 {
    public final MapFragment this$0;

    public SignalEventRefreshListener(MapFragment mapFragment) {
        this.this$0 = mapFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SignalViewModel.SignalModel signalModel = (SignalViewModel.SignalModel) obj;
        this.this$0.updateMapPadding();
        return Unit.INSTANCE;
    }
}
