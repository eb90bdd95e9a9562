/*
 * Binds one destination to a click handler. The resulting no-argument action calls the handler
 * with that destination and returns Unit.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;

public final class DestinationSelectionAction implements Function0 {
    public final Destination destination;
    public final Function1 onDestinationClick;

    public DestinationSelectionAction(Function1 function1, Destination destination) {
        this.onDestinationClick = function1;
        this.destination = destination;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke calls the handler again with the same stored destination.
        this.onDestinationClick.invoke(this.destination);
        return Unit.INSTANCE;
    }
}
