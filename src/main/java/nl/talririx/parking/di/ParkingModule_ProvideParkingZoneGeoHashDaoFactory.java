package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao;

/**
 * Supplies the ZoneGeoHashDao that ParkingModule derives from the database provider. Instances
 * come only from create().
 */
public final class ParkingModule_ProvideParkingZoneGeoHashDaoFactory implements d_2<ZoneGeoHashDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingZoneGeoHashDaoFactory(
      d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ZoneGeoHashDao get() {
    return provideParkingZoneGeoHashDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingZoneGeoHashDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingZoneGeoHashDaoFactory(databaseProvider);
  }

  /**
   * Static form for callers already holding a database.
   */
  public static ZoneGeoHashDao provideParkingZoneGeoHashDao(ParkingDatabase database) {
    ZoneGeoHashDao dao = ParkingModule.INSTANCE.provideParkingZoneGeoHashDao(database);
    c_2.a(dao);
    return dao;
  }
}
