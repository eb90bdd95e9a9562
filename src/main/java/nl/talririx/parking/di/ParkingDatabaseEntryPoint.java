/*
 * Interface with one accessor through which callers obtain the ParkingDatabase instance.
 */
package nl.talririx.parking.di;

import nl.talririx.parking.data.database.ParkingDatabase;

public interface ParkingDatabaseEntryPoint {
    ParkingDatabase database();
}
