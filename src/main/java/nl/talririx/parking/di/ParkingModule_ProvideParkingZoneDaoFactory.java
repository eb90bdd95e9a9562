package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.location.zone.ZoneDao;

/**
 * Supplies the ZoneDao that ParkingModule derives from the database provider.
 */
public final class ParkingModule_ProvideParkingZoneDaoFactory implements d_2<ZoneDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingZoneDaoFactory(d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ZoneDao get() {
    return provideParkingZoneDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingZoneDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingZoneDaoFactory(databaseProvider);
  }

  /**
   * Static entry point for callers that already hold a database.
   */
  public static ZoneDao provideParkingZoneDao(ParkingDatabase database) {
    ZoneDao dao = ParkingModule.INSTANCE.provideParkingZoneDao(database);
    c_2.a(dao);
    return dao;
  }
}
