/*
 * Produces a ZoneDao from a ParkingDatabase through ParkingModule.INSTANCE.provideParkingZoneDao.
 * get resolves the stored database provider each time, and the static method works from a database
 * that is already built.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.location.zone.ZoneDao;

public final class ParkingModule_ProvideParkingZoneDaoFactory implements Provider<ZoneDao> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingZoneDaoFactory(Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ZoneDao get() {
    // Nothing is cached; each call goes to the database provider and the module again.
    return provideParkingZoneDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingZoneDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingZoneDaoFactory(databaseProvider);
  }

  public static ZoneDao provideParkingZoneDao(ParkingDatabase database) {
    ZoneDao dao = ParkingModule.INSTANCE.provideParkingZoneDao(database);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
