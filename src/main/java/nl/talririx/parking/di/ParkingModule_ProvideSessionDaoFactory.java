package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDao;

/**
 * Supplies SessionDao from ParkingDatabase through ParkingModule. The database is requested from
 * its provider on every get().
 */
public final class ParkingModule_ProvideSessionDaoFactory implements d_2 {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideSessionDaoFactory(d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionDao get() {
    return provideSessionDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideSessionDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideSessionDaoFactory(databaseProvider);
  }

  /**
   * Static, so a DAO can be built from a database without a factory instance.
   */
  public static SessionDao provideSessionDao(ParkingDatabase database) {
    SessionDao dao = ParkingModule.INSTANCE.provideSessionDao(database);
    c_2.a(dao);
    return dao;
  }
}
