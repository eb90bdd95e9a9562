package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao;
import nl.talririx.parking.data.database.location.location.LocationDao;
import nl.talririx.parking.data.database.location.zone.ZoneDao;
import nl.talririx.parking.domain.repository.location.LocationRepository;

/**
 * Builds the LocationRepository from the API service and three location DAOs: zones, locations and
 * zone geohashes.
 */
public final class ParkingModule_ProvideLocationRepositoryFactory implements d_2<LocationRepository> {
  private final d_2<ParkingApiService> apiProvider;

  private final d_2<ZoneDao> zoneDaoProvider;

  private final d_2<LocationDao> locationDaoProvider;

  private final d_2<ZoneGeoHashDao> geoHashDaoProvider;

  private ParkingModule_ProvideLocationRepositoryFactory(d_2<ParkingApiService> apiProvider,
      d_2<ZoneDao> zoneDaoProvider, d_2<LocationDao> locationDaoProvider,
      d_2<ZoneGeoHashDao> geoHashDaoProvider) {
    this.apiProvider = apiProvider;
    this.zoneDaoProvider = zoneDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.geoHashDaoProvider = geoHashDaoProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(apiProvider.get(), zoneDaoProvider.get(), locationDaoProvider.get(), geoHashDaoProvider.get());
  }

  public static ParkingModule_ProvideLocationRepositoryFactory create(
      d_2<ParkingApiService> apiProvider, d_2<ZoneDao> zoneDaoProvider,
      d_2<LocationDao> locationDaoProvider,
      d_2<ZoneGeoHashDao> geoHashDaoProvider) {
    return new ParkingModule_ProvideLocationRepositoryFactory(apiProvider, zoneDaoProvider, locationDaoProvider, geoHashDaoProvider);
  }

  /**
   * ZoneDao and ZoneGeoHashDao are distinct types, so swapping them is a compile error rather than
   * a silent mix-up.
   */
  public static LocationRepository provideLocationRepository(ParkingApiService api, ZoneDao zoneDao,
      LocationDao locationDao, ZoneGeoHashDao zoneGeoHashDao) {
    LocationRepository repository = ParkingModule.INSTANCE.provideLocationRepository(api, zoneDao, locationDao, zoneGeoHashDao);
    c_2.a(repository);
    return repository;
  }
}
