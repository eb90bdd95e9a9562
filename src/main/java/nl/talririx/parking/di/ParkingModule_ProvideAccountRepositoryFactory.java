package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.api.ParkingAccountApi;
import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository;

/**
 * Builds a ParkingAccountRepository through ParkingModule from two providers. The constructor is
 * private, so instances come only from create().
 */
public final class ParkingModule_ProvideAccountRepositoryFactory implements d_2<ParkingAccountRepository> {
  private final d_2<ParkingApiService> apiProvider;

  private final d_2<ParkingAccountApi> accountApiProvider;

  private ParkingModule_ProvideAccountRepositoryFactory(d_2<ParkingApiService> apiProvider,
      d_2<ParkingAccountApi> accountApiProvider) {
    this.apiProvider = apiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ParkingAccountRepository get() {
    return provideAccountRepository(apiProvider.get(), accountApiProvider.get());
  }

  public static ParkingModule_ProvideAccountRepositoryFactory create(
      d_2<ParkingApiService> apiProvider, d_2<ParkingAccountApi> accountApiProvider) {
    return new ParkingModule_ProvideAccountRepositoryFactory(apiProvider, accountApiProvider);
  }

  /**
   * Static, so callers can use the same construction without a factory instance.
   */
  public static ParkingAccountRepository provideAccountRepository(ParkingApiService api,
      ParkingAccountApi accountApi) {
    ParkingAccountRepository repository = ParkingModule.INSTANCE.provideAccountRepository(api, accountApi);
    c_2.a(repository);
    return repository;
  }
}
