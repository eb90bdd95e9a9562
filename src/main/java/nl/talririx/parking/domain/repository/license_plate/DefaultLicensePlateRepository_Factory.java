/*
 * Creates DefaultLicensePlateRepository objects for Dagger from a LicensePlateDao provider and a
 * ParkingApiService provider. create only stores the two providers. get resolves both on every
 * call, DAO first, and passes them to newInstance, which calls the constructor with the DAO and
 * API in that order.
 */
package nl.talririx.parking.domain.repository.license_plate;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;

public final class DefaultLicensePlateRepository_Factory implements Provider {
  private final Provider<LicensePlateDao> daoProvider;

  private final Provider<ParkingApiService> apiProvider;

  private DefaultLicensePlateRepository_Factory(Provider<LicensePlateDao> daoProvider,
      Provider<ParkingApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultLicensePlateRepository get() {
    return newInstance(daoProvider.get(), apiProvider.get());
  }

  public static DefaultLicensePlateRepository_Factory create(
      Provider<LicensePlateDao> daoProvider, Provider<ParkingApiService> apiProvider) {
    return new DefaultLicensePlateRepository_Factory(daoProvider, apiProvider);
  }

  /**
   * Callable with already built objects and no providers; the arguments are not checked before
   * reaching the constructor.
   */
  public static DefaultLicensePlateRepository newInstance(LicensePlateDao dao,
      ParkingApiService api) {
    return new DefaultLicensePlateRepository(dao, api);
  }
}
