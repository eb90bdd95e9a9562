/*
 * Click handler that passes its destination to the search screen's selectDestination, exactly as
 * DestinationGoListener does; the constructor likewise takes the destination before the presenter.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import nl.talririx.fmcore.models.data.destinations.Destination;

public final class DestinationRouteListener implements OnClickListener {

    public final CarSearchScreen presenter;
    public final Destination destination;

    public DestinationRouteListener(Destination destination, CarSearchScreen presenter) {
        this.presenter = presenter;
        this.destination = destination;
    }

    @Override
    public final void onClick() {
        presenter.selectDestination(destination);
    }

}
