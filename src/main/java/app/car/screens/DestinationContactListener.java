/*
 * Click handler for a destination row that either starts a search or selects the destination,
 * depending on whether it is a contact still lacking a location.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import nl.talririx.fmcore.models.data.destinations.Destination;

public final class DestinationContactListener implements OnClickListener {

    public final Destination destination;
    public final CarSearchScreen presenter;

    public DestinationContactListener(Destination destination, CarSearchScreen presenter) {
        this.destination = destination;
        this.presenter = presenter;
    }

    @Override
    public final void onClick() {
        Destination d = destination;
        // Contacts without a resolved location are searched by their details first
        if (d.isContactDestination() && d.getLocation() == null) {
            presenter.refreshSearchResults(d.getDetails());
        } else {
            presenter.selectDestination(d);
        }
    }

}
