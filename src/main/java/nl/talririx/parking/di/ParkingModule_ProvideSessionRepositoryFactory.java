/*
 * Dagger factory that assembles a SessionRepository from four dependencies: the API service,
 * SessionDao, the ParkingDatabase itself and SessionDetailsDao. create() only stores the four
 * providers, get() resolves all of them on each call and passes them to ParkingModule.INSTANCE,
 * and the static provide method rejects a null repository.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.SessionDao;
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao;
import nl.talririx.parking.domain.repository.session.SessionRepository;

public final class ParkingModule_ProvideSessionRepositoryFactory implements Provider {
  /**
   * Each of the four provider fields is read only in get(); the constructor and create() take them
   * in the same order, and the two lists must stay aligned.
   */
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<SessionDao> daoProvider;

  private final Provider<ParkingDatabase> dbProvider;

  private final Provider<SessionDetailsDao> sessionDetailsDaoProvider;

  private ParkingModule_ProvideSessionRepositoryFactory(Provider<ParkingApiService> apiProvider,
      Provider<SessionDao> daoProvider, Provider<ParkingDatabase> dbProvider,
      Provider<SessionDetailsDao> sessionDetailsDaoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
    this.sessionDetailsDaoProvider = sessionDetailsDaoProvider;
  }

  @Override
  public SessionRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the order api, dao,
    // db, details; a provider that throws stops the ones after it from being called.
    return provideSessionRepository(apiProvider.get(), daoProvider.get(), dbProvider.get(), sessionDetailsDaoProvider.get());
  }

  public static ParkingModule_ProvideSessionRepositoryFactory create(
      Provider<ParkingApiService> apiProvider, Provider<SessionDao> daoProvider,
      Provider<ParkingDatabase> dbProvider,
      Provider<SessionDetailsDao> sessionDetailsDaoProvider) {
    return new ParkingModule_ProvideSessionRepositoryFactory(apiProvider, daoProvider, dbProvider, sessionDetailsDaoProvider);
  }

  public static SessionRepository provideSessionRepository(ParkingApiService api, SessionDao dao,
      ParkingDatabase db, SessionDetailsDao sessionDetailsDao) {
    SessionRepository repository = ParkingModule.INSTANCE.provideSessionRepository(api, dao, db, sessionDetailsDao);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
