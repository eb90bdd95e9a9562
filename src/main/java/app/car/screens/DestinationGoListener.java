/*
 * Click handler that passes its destination to the search screen's selectDestination; the
 * constructor takes the destination first, although the presenter field is declared first.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import nl.talririx.fmcore.models.data.destinations.Destination;

public final class DestinationGoListener implements OnClickListener {

    public final CarSearchScreen presenter;
    public final Destination destination;

    public DestinationGoListener(Destination destination, CarSearchScreen presenter) {
        this.presenter = presenter;
        this.destination = destination;
    }

    @Override
    public final void onClick() {
        presenter.selectDestination(destination);
    }

}
