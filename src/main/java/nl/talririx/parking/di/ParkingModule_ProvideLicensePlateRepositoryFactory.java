package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao;
import nl.talririx.parking.domain.repository.license_plate.LicensePlateRepository;

/**
 * Builds a LicensePlateRepository from a local DAO and the API service through ParkingModule.
 */
public final class ParkingModule_ProvideLicensePlateRepositoryFactory implements d_2<LicensePlateRepository> {
  private final d_2<LicensePlateDao> daoProvider;

  private final d_2<ParkingApiService> apiProvider;

  private ParkingModule_ProvideLicensePlateRepositoryFactory(d_2<LicensePlateDao> daoProvider,
      d_2<ParkingApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LicensePlateRepository get() {
    return provideLicensePlateRepository(daoProvider.get(), apiProvider.get());
  }

  public static ParkingModule_ProvideLicensePlateRepositoryFactory create(
      d_2<LicensePlateDao> daoProvider, d_2<ParkingApiService> apiProvider) {
    return new ParkingModule_ProvideLicensePlateRepositoryFactory(daoProvider, apiProvider);
  }

  /**
   * Usable without a factory when both dependencies are already at hand.
   */
  public static LicensePlateRepository provideLicensePlateRepository(LicensePlateDao dao,
      ParkingApiService api) {
    LicensePlateRepository repository = ParkingModule.INSTANCE.provideLicensePlateRepository(dao, api);
    c_2.a(repository);
    return repository;
  }
}
