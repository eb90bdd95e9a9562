/*
 * Dagger factory for SessionDetailsDao. create() stores a ParkingDatabase provider; get() resolves
 * it and delegates to ParkingModule.INSTANCE through the static provide method, which rejects a
 * null DAO.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao;

public final class ParkingModule_ProvideSessionDetailsDaoFactory implements Provider {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideSessionDetailsDaoFactory(Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionDetailsDao get() {
    // Calls the database provider anew on each call.
    return provideSessionDetailsDao(databaseProvider.get());
  }

  public static ParkingModule_ProvideSessionDetailsDaoFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideSessionDetailsDaoFactory(databaseProvider);
  }

  public static SessionDetailsDao provideSessionDetailsDao(ParkingDatabase database) {
    SessionDetailsDao dao = ParkingModule.INSTANCE.provideSessionDetailsDao(database);
    // Throws NullPointerException if the module hands back null, so the DAO is never injected as
    // null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
