/*
 * Builds a LocationRepository from the ParkingApiService and three location-side DAOs: zone,
 * location and zone geohash. The four providers are kept unresolved until get, which pulls one
 * value from each and passes them to ParkingModule.INSTANCE.provideLocationRepository through the
 * static method, where a null result is rejected.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao;
import nl.talririx.parking.data.database.location.location.LocationDao;
import nl.talririx.parking.data.database.location.zone.ZoneDao;
import nl.talririx.parking.domain.repository.location.LocationRepository;

public final class ParkingModule_ProvideLocationRepositoryFactory implements Provider<LocationRepository> {
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<ZoneDao> zoneDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  /**
   * The field is named geoHashDaoProvider, but the static method's parameter is zoneGeoHashDao;
   * both refer to the same ZoneGeoHashDao dependency.
   */
  private final Provider<ZoneGeoHashDao> geoHashDaoProvider;

  private ParkingModule_ProvideLocationRepositoryFactory(Provider<ParkingApiService> apiProvider,
      Provider<ZoneDao> zoneDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<ZoneGeoHashDao> geoHashDaoProvider) {
    this.apiProvider = apiProvider;
    this.zoneDaoProvider = zoneDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.geoHashDaoProvider = geoHashDaoProvider;
  }

  @Override
  public LocationRepository get() {
    // Arguments resolve left to right: api, zone DAO, location DAO, then geohash DAO. An exception
    // from any of them stops the later ones, and nothing is cached between calls.
    return provideLocationRepository(apiProvider.get(), zoneDaoProvider.get(), locationDaoProvider.get(), geoHashDaoProvider.get());
  }

  public static ParkingModule_ProvideLocationRepositoryFactory create(
      Provider<ParkingApiService> apiProvider, Provider<ZoneDao> zoneDaoProvider,
      Provider<LocationDao> locationDaoProvider,
      Provider<ZoneGeoHashDao> geoHashDaoProvider) {
    // All four types are distinct Provider types, so passing them in the wrong order is a compile
    // error rather than a miswiring.
    return new ParkingModule_ProvideLocationRepositoryFactory(apiProvider, zoneDaoProvider, locationDaoProvider, geoHashDaoProvider);
  }

  public static LocationRepository provideLocationRepository(ParkingApiService api, ZoneDao zoneDao,
      LocationDao locationDao, ZoneGeoHashDao zoneGeoHashDao) {
    LocationRepository repository = ParkingModule.INSTANCE.provideLocationRepository(api, zoneDao, locationDao, zoneGeoHashDao);
    // Throws a NullPointerException if the module returns null instead of a repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
