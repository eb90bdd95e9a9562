package nl.talririx.fmcore.models.eventbuses;

import app.eventbus.EventBus;

import java.util.List;

import nl.talririx.fmcore.models.data.cits.QualaLin;

public class OffStreetParkingBus {

    private static EventBus<List<QualaLin>> sOffStreetParkingBus;

    /**
     * Created on the first call and reused after. Each event carries a whole List of QualaLin
     * entries.
     */
    public static synchronized EventBus<List<QualaLin>> busOffStreetParking() {
        if (sOffStreetParkingBus == null) {
            sOffStreetParkingBus = new EventBus<>("OffStreetParking", 0);
        }

        return sOffStreetParkingBus;
    }
}
