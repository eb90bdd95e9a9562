/*
 * Produces a ZoneGeoHashDao by resolving the ParkingDatabase and delegating to
 * ParkingModule.INSTANCE.provideParkingZoneGeoHashDao. The location repository factory takes this
 * DAO as its fourth dependency.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao;

public final class ParkingModule_ProvideParkingZoneGeoHashDaoFactory implements Provider<ZoneGeoHashDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingZoneGeoHashDaoFactory(
      Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ZoneGeoHashDao get() {
    // The database provider is queried every time, and the DAO is not kept between calls.
    return provideParkingZoneGeoHashDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingZoneGeoHashDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingZoneGeoHashDaoFactory(databaseProvider);
  }

  public static ZoneGeoHashDao provideParkingZoneGeoHashDao(ParkingDatabase database) {
    ZoneGeoHashDao dao = ParkingModule.INSTANCE.provideParkingZoneGeoHashDao(database);
    // A null DAO from the module is rejected with a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
