/*
 * Supplies Parking4411AccountRepository objects for Dagger from two providers, one for
 * ParkingApiService and one for ParkingAccountApi. create only stores the providers. get resolves
 * both on every call and passes them to newInstance, which invokes the constructor directly.
 */
package nl.talririx.parking.domain.repository.account;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingAccountApi;
import nl.talririx.parking.data.api.ParkingApiService;

public final class Parking4411AccountRepository_Factory implements Provider {
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<ParkingAccountApi> accountApiProvider;

  private Parking4411AccountRepository_Factory(Provider<ParkingApiService> apiProvider,
      Provider<ParkingAccountApi> accountApiProvider) {
    this.apiProvider = apiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public Parking4411AccountRepository get() {
    // api is resolved first, then accountApi, matching the constructor's parameter order. Their
    // types differ, so a swapped order would not compile.
    return newInstance(apiProvider.get(), accountApiProvider.get());
  }

  public static Parking4411AccountRepository_Factory create(
      Provider<ParkingApiService> apiProvider, Provider<ParkingAccountApi> accountApiProvider) {
    return new Parking4411AccountRepository_Factory(apiProvider, accountApiProvider);
  }

  public static Parking4411AccountRepository newInstance(ParkingApiService api,
      ParkingAccountApi accountApi) {
    return new Parking4411AccountRepository(api, accountApi);
  }
}
