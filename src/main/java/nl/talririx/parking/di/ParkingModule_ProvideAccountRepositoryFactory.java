/*
 * Supplies a ParkingAccountRepository by taking a ParkingApiService and a ParkingAccountApi from
 * their providers and passing both to ParkingModule.INSTANCE.provideAccountRepository. The
 * constructor is private, so instances come only from create. The static provideAccountRepository
 * builds the repository directly from objects that already exist and rejects a null result.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingAccountApi;
import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository;

public final class ParkingModule_ProvideAccountRepositoryFactory implements Provider<ParkingAccountRepository> {
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<ParkingAccountApi> accountApiProvider;

  private ParkingModule_ProvideAccountRepositoryFactory(Provider<ParkingApiService> apiProvider,
      Provider<ParkingAccountApi> accountApiProvider) {
    this.apiProvider = apiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ParkingAccountRepository get() {
    // Both providers are queried on every call, api first, and nothing is cached here. Any shared
    // single repository has to come from the module or from a provider wrapped around this one.
    return provideAccountRepository(apiProvider.get(), accountApiProvider.get());
  }

  public static ParkingModule_ProvideAccountRepositoryFactory create(
      Provider<ParkingApiService> apiProvider, Provider<ParkingAccountApi> accountApiProvider) {
    return new ParkingModule_ProvideAccountRepositoryFactory(apiProvider, accountApiProvider);
  }

  public static ParkingAccountRepository provideAccountRepository(ParkingApiService api,
      ParkingAccountApi accountApi) {
    ParkingAccountRepository repository = ParkingModule.INSTANCE.provideAccountRepository(api, accountApi);
    // A null from the module ends here with a NullPointerException, so get never returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
