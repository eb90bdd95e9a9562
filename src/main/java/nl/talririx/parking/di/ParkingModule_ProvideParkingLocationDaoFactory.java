package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.location.location.LocationDao;

/**
 * Supplies the LocationDao that ParkingModule derives from the database provider. Only create()
 * builds instances.
 */
public final class ParkingModule_ProvideParkingLocationDaoFactory implements d_2<LocationDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingLocationDaoFactory(d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationDao get() {
    return provideParkingLocationDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingLocationDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingLocationDaoFactory(databaseProvider);
  }

  /**
   * Static entry point for callers already holding a database.
   */
  public static LocationDao provideParkingLocationDao(ParkingDatabase database) {
    LocationDao dao = ParkingModule.INSTANCE.provideParkingLocationDao(database);
    c_2.a(dao);
    return dao;
  }
}
