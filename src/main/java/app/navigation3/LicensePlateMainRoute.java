/*
 * No-argument function whose constructor index decides what invoke returns. Index 0 gives the Main
 * destination's serializer from LicensePlateManagementDestinations, and any other index gives
 * Unit.
 */
package app.navigation3;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LicensePlateMainRoute implements Function0 {

    public final int index;

    public LicensePlateMainRoute(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {

        // Only index 0 reaches the serializer branch; 1, -5 or any other value returns
        // Unit.INSTANCE.
        switch (index) {
            case 0:
                return LicensePlateManagementDestinations.Main.createSerializer();
            default:
                int intValue = MainActivity.TAG_NONE;
                return Unit.INSTANCE;
        }
    }
}
