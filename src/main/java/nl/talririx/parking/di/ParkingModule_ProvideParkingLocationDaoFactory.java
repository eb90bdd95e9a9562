/*
 * Produces a LocationDao by resolving the ParkingDatabase and delegating to
 * ParkingModule.INSTANCE.provideParkingLocationDao. The static method gives the same null-checked
 * result for a database the caller already holds.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.location.location.LocationDao;

public final class ParkingModule_ProvideParkingLocationDaoFactory implements Provider<LocationDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingLocationDaoFactory(Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationDao get() {
    // Each call resolves the database provider again, and the DAO is not stored between calls.
    return provideParkingLocationDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingLocationDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingLocationDaoFactory(databaseProvider);
  }

  public static LocationDao provideParkingLocationDao(ParkingDatabase database) {
    LocationDao dao = ParkingModule.INSTANCE.provideParkingLocationDao(database);
    // Rejects a null DAO from the module with a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
