package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;

/**
 * Supplies the LicensePlateDao that ParkingModule derives from the database provider. Instances
 * come only from create().
 */
public final class ParkingModule_ProvideLicensePlateDaoFactory implements d_2<LicensePlateDao> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideLicensePlateDaoFactory(d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LicensePlateDao get() {
    return provideLicensePlateDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideLicensePlateDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideLicensePlateDaoFactory(databaseProvider);
  }

  /**
   * Static entry point for callers that already hold a database.
   */
  public static LicensePlateDao provideLicensePlateDao(ParkingDatabase database) {
    LicensePlateDao dao = ParkingModule.INSTANCE.provideLicensePlateDao(database);
    c_2.a(dao);
    return dao;
  }
}
