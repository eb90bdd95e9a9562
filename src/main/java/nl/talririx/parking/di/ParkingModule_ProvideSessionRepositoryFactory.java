package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDao;
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao;
import nl.talririx.parking.domain.repository.session.SessionRepository;

/**
 * Needs four providers. Each get() resolves all four before calling the module, so an exception
 * from any one of them stops the repository from being built.
 */
public final class ParkingModule_ProvideSessionRepositoryFactory implements d_2 {
  private final d_2<ParkingApiService> apiProvider;

  private final d_2<SessionDao> daoProvider;

  private final d_2<ParkingDatabase> dbProvider;

  private final d_2<SessionDetailsDao> sessionDetailsDaoProvider;

  private ParkingModule_ProvideSessionRepositoryFactory(d_2<ParkingApiService> apiProvider,
      d_2<SessionDao> daoProvider, d_2<ParkingDatabase> dbProvider,
      d_2<SessionDetailsDao> sessionDetailsDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
    this.sessionDetailsDaoProvider = sessionDetailsDaoProvider;
  }

  @Override
  public SessionRepository get() {
    // Java evaluates arguments left to right: API, session DAO, database, then details DAO. This
    // order must match provideSessionRepository's parameters.
    return provideSessionRepository(apiProvider.get(), daoProvider.get(), dbProvider.get(), sessionDetailsDaoProvider.get());
  }

  public static ParkingModule_ProvideSessionRepositoryFactory create(
      d_2<ParkingApiService> apiProvider, d_2<SessionDao> daoProvider,
      d_2<ParkingDatabase> dbProvider,
      d_2<SessionDetailsDao> sessionDetailsDaoProvider) {
    return new ParkingModule_ProvideSessionRepositoryFactory(apiProvider, daoProvider, dbProvider, sessionDetailsDaoProvider);
  }

  public static SessionRepository provideSessionRepository(ParkingApiService api, SessionDao dao,
      ParkingDatabase db, SessionDetailsDao sessionDetailsDao) {
    SessionRepository repository = ParkingModule.INSTANCE.provideSessionRepository(api, dao, db, sessionDetailsDao);
    c_2.a(repository);
    return repository;
  }
}
