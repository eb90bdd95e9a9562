package nl.talririx.parking.domain.repository.session;

import app.avatar.badge.Provider2;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDao;
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao;

/**
 * Builds DefaultSessionRepository from four providers. Every get() calls each provider again, so
 * whether dependencies are shared depends on how those providers are scoped.
 */
public final class DefaultSessionRepository_Factory implements Provider2 {
  private final Provider2<ParkingApiService> apiProvider;

  private final Provider2<SessionDao> daoProvider;

  private final Provider2<ParkingDatabase> dbProvider;

  private final Provider2<SessionDetailsDao> sessionDetailsDaoProvider;

  private DefaultSessionRepository_Factory(Provider2<ParkingApiService> apiProvider,
      Provider2<SessionDao> daoProvider, Provider2<ParkingDatabase> dbProvider,
      Provider2<SessionDetailsDao> sessionDetailsDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
    this.sessionDetailsDaoProvider = sessionDetailsDaoProvider;
  }

  @Override
  public DefaultSessionRepository get() {
    // The arguments go in the order api, dao, db, sessionDetailsDao, matching newInstance and the
    // repository constructor.
    return newInstance(apiProvider.get(), daoProvider.get(), dbProvider.get(), sessionDetailsDaoProvider.get());
  }

  public static DefaultSessionRepository_Factory create(Provider2<ParkingApiService> apiProvider,
      Provider2<SessionDao> daoProvider, Provider2<ParkingDatabase> dbProvider,
      Provider2<SessionDetailsDao> sessionDetailsDaoProvider) {
    return new DefaultSessionRepository_Factory(apiProvider, daoProvider, dbProvider, sessionDetailsDaoProvider);
  }

  /**
   * Builds the repository directly without providers; the argument order matches get().
   */
  public static DefaultSessionRepository newInstance(ParkingApiService api, SessionDao dao,
      ParkingDatabase db, SessionDetailsDao sessionDetailsDao) {
    return new DefaultSessionRepository(api, dao, db, sessionDetailsDao);
  }
}
