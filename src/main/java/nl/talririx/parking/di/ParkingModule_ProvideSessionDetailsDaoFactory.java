package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao;

/**
 * Same shape as the SessionDao factory but for SessionDetailsDao. The database is looked up again
 * on each get().
 */
public final class ParkingModule_ProvideSessionDetailsDaoFactory implements d_2 {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideSessionDetailsDaoFactory(d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionDetailsDao get() {
    return provideSessionDetailsDao(databaseProvider.get());
  }

  /**
   * The constructor is private, so create() is the only way to get an instance from outside.
   */
  public static ParkingModule_ProvideSessionDetailsDaoFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideSessionDetailsDaoFactory(databaseProvider);
  }

  public static SessionDetailsDao provideSessionDetailsDao(ParkingDatabase database) {
    SessionDetailsDao dao = ParkingModule.INSTANCE.provideSessionDetailsDao(database);
    c_2.a(dao);
    return dao;
  }
}
