/*
 * Builds DefaultNorsavexSessionRepository objects for Dagger. The factory holds three providers,
 * for the API service, the database and the session DAO. Each get() resolves one value from every
 * provider and passes them to newInstance. create only wraps the given providers, so nothing is
 * resolved until get() runs.
 */
package nl.talririx.parking.domain.repository.session;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.session.dao.NorsavexSessionDao;

/**
 * Factory for DefaultNorsavexSessionRepository. The order here is api, db, dao, unlike the session
 * factory, where dao comes before db.
 */
public final class DefaultNorsavexSessionRepository_Factory implements Provider {
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<ParkingDatabase> dbProvider;

  private final Provider<NorsavexSessionDao> daoProvider;

  private DefaultNorsavexSessionRepository_Factory(Provider<ParkingApiService> apiProvider,
      Provider<ParkingDatabase> dbProvider, Provider<NorsavexSessionDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public DefaultNorsavexSessionRepository get() {
    // Values are read in api, db, dao order to match newInstance's parameters, and every call
    // constructs a new repository.
    return newInstance(apiProvider.get(), dbProvider.get(), daoProvider.get());
  }

  public static DefaultNorsavexSessionRepository_Factory create(
      Provider<ParkingApiService> apiProvider, Provider<ParkingDatabase> dbProvider,
      Provider<NorsavexSessionDao> daoProvider) {
    return new DefaultNorsavexSessionRepository_Factory(apiProvider, dbProvider, daoProvider);
  }

  /**
   * Takes already resolved dependencies directly, bypassing the providers.
   */
  public static DefaultNorsavexSessionRepository newInstance(ParkingApiService api, ParkingDatabase db,
      NorsavexSessionDao dao) {
    return new DefaultNorsavexSessionRepository(api, db, dao);
  }
}
