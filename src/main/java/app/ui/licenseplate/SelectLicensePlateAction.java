/*
 * Zero-argument callback that binds one LicensePlate to an onSelect function. Invoking it passes
 * that plate to onSelect and returns Unit, so a per-item handler needs no argument.
 */
package app.ui.licenseplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.parking.domain.model.LicensePlate;

public final class SelectLicensePlateAction implements Function0 {
    @Override
    public final Object invoke() {
        onSelect.invoke(plate);
        return Unit.INSTANCE;
    }

    public final Function1 onSelect;
    public final LicensePlate plate;

    public SelectLicensePlateAction(Function1 onSelect, LicensePlate plate) {
        this.onSelect = onSelect;
        this.plate = plate;
    }
}
