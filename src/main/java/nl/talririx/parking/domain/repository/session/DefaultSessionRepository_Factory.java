/*
 * Supplies DefaultSessionRepository objects through Dagger's Provider interface. create stores
 * four providers: the API service, the session DAO, the database and the session-details DAO. Each
 * get() resolves all four and hands them to newInstance, which calls the repository constructor.
 * The order api, dao, db, details is the same in the constructor, create, get and newInstance, and
 * a change in one place has to be made in all of them.
 */
package nl.talririx.parking.domain.repository.session;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDao;
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao;

public final class DefaultSessionRepository_Factory implements Provider {
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<SessionDao> daoProvider;

  private final Provider<ParkingDatabase> dbProvider;

  private final Provider<SessionDetailsDao> sessionDetailsDaoProvider;

  private DefaultSessionRepository_Factory(Provider<ParkingApiService> apiProvider,
      Provider<SessionDao> daoProvider, Provider<ParkingDatabase> dbProvider,
      Provider<SessionDetailsDao> sessionDetailsDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
    this.sessionDetailsDaoProvider = sessionDetailsDaoProvider;
  }

  @Override
  public DefaultSessionRepository get() {
    // Dependencies are resolved on each call, never when the factory is built, and every call
    // returns a new repository.
    return newInstance(apiProvider.get(), daoProvider.get(), dbProvider.get(), sessionDetailsDaoProvider.get());
  }

  public static DefaultSessionRepository_Factory create(Provider<ParkingApiService> apiProvider,
      Provider<SessionDao> daoProvider, Provider<ParkingDatabase> dbProvider,
      Provider<SessionDetailsDao> sessionDetailsDaoProvider) {
    return new DefaultSessionRepository_Factory(apiProvider, daoProvider, dbProvider, sessionDetailsDaoProvider);
  }

  /**
   * Accepts dependencies that are already resolved, with no providers involved.
   */
  public static DefaultSessionRepository newInstance(ParkingApiService api, SessionDao dao,
      ParkingDatabase db, SessionDetailsDao sessionDetailsDao) {
    return new DefaultSessionRepository(api, dao, db, sessionDetailsDao);
  }
}
