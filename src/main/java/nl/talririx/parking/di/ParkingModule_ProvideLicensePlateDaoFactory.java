/*
 * Produces a LicensePlateDao by resolving a ParkingDatabase and delegating to
 * ParkingModule.INSTANCE.provideLicensePlateDao. get does this per call through the stored
 * provider, and the static method does it for a database the caller already has.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;

public final class ParkingModule_ProvideLicensePlateDaoFactory implements Provider<LicensePlateDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideLicensePlateDaoFactory(Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LicensePlateDao get() {
    // No DAO is cached; each call goes back to the database provider and the module.
    return provideLicensePlateDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideLicensePlateDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideLicensePlateDaoFactory(databaseProvider);
  }

  public static LicensePlateDao provideLicensePlateDao(ParkingDatabase database) {
    LicensePlateDao dao = ParkingModule.INSTANCE.provideLicensePlateDao(database);
    // A null DAO is stopped here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
