/*
 * Click handler for a parking location tile that passes its location to the callback held by the
 * parking grid screen.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;
import nl.talririx.parking.domain.model.Parking4411Location;

public final class ParkingLocationSelectListener implements OnClickListener {

    public final ParkingGridScreen presenter;
    public final Parking4411Location location;

    public ParkingLocationSelectListener(ParkingGridScreen presenter, Parking4411Location location) {
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public final void onClick() {
        presenter.callback.invoke(location);
    }

}
