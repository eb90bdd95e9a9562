/*
 * Builds a LicensePlateRepository from a LicensePlateDao and a ParkingApiService. It stores
 * providers for both and resolves them on every get before calling
 * ParkingModule.INSTANCE.provideLicensePlateRepository. The static method performs the same
 * delegation and null check for callers that already hold both objects.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository;

public final class ParkingModule_ProvideLicensePlateRepositoryFactory implements Provider<LicensePlateRepository> {
  private final Provider<LicensePlateDao> daoProvider;

  private final Provider<ParkingApiService> apiProvider;

  private ParkingModule_ProvideLicensePlateRepositoryFactory(Provider<LicensePlateDao> daoProvider,
      Provider<ParkingApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LicensePlateRepository get() {
    // The DAO provider is queried before the API provider, and if it throws the API is never
    // resolved. Neither result is kept between calls.
    return provideLicensePlateRepository(daoProvider.get(), apiProvider.get());
  }

  public static ParkingModule_ProvideLicensePlateRepositoryFactory create(
      Provider<LicensePlateDao> daoProvider, Provider<ParkingApiService> apiProvider) {
    return new ParkingModule_ProvideLicensePlateRepositoryFactory(daoProvider, apiProvider);
  }

  public static LicensePlateRepository provideLicensePlateRepository(LicensePlateDao dao,
      ParkingApiService api) {
    LicensePlateRepository repository = ParkingModule.INSTANCE.provideLicensePlateRepository(dao, api);
    // Rejects a null repository from the module with a NullPointerException.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
