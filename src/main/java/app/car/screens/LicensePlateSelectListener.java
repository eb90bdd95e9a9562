/*
 * Click handler for a license plate row that reports the chosen plate DTO to the callback held by
 * the owning screen, which decides what happens next.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;

import nl.talririx.parking.data.model.Parking4411LicensePlateDto;

public final class LicensePlateSelectListener implements OnClickListener {

    public final LicensePlatesScreen owner;
    public final Parking4411LicensePlateDto licensePlate;

    public LicensePlateSelectListener(LicensePlatesScreen owner, Parking4411LicensePlateDto licensePlate) {
        this.owner = owner;
        this.licensePlate = licensePlate;
    }

    @Override
    public final void onClick() {
        owner.callback.invoke(licensePlate);
    }

}
