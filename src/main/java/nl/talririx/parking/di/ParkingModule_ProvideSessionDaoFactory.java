/*
 * Dagger factory for SessionDao. get() resolves the ParkingDatabase provider and passes the
 * database to ParkingModule.INSTANCE, and the static method checks the result for null.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDao;

public final class ParkingModule_ProvideSessionDaoFactory implements Provider {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideSessionDaoFactory(Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionDao get() {
    // No caching here; each call goes back to the database provider.
    return provideSessionDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideSessionDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideSessionDaoFactory(databaseProvider);
  }

  public static SessionDao provideSessionDao(ParkingDatabase database) {
    SessionDao dao = ParkingModule.INSTANCE.provideSessionDao(database);
    // A null DAO from the module raises NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
