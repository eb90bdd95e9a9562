/*
 * Supplies DefaultLocationRepository objects for Dagger from four providers: the ParkingApiService
 * and DAOs for zones, locations and zone geohashes. create wraps the providers in a new factory
 * without resolving them. get resolves all four afresh on each call and passes them to
 * newInstance, which invokes the constructor.
 */
package nl.talririx.parking.domain.repository.location;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao;
import nl.talririx.parking.data.database.location.location.LocationDao;
import nl.talririx.parking.data.database.location.zone.ZoneDao;

public final class DefaultLocationRepository_Factory implements Provider {
  private final Provider<ParkingApiService> apiProvider;

  private final Provider<ZoneDao> zoneDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<ZoneGeoHashDao> geoHashDaoProvider;

  /**
   * Private, so a factory exists only through create; the four final fields fix its providers for
   * its lifetime.
   */
  private DefaultLocationRepository_Factory(Provider<ParkingApiService> apiProvider,
      Provider<ZoneDao> zoneDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<ZoneGeoHashDao> geoHashDaoProvider) {
    this.apiProvider = apiProvider;
    this.zoneDaoProvider = zoneDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.geoHashDaoProvider = geoHashDaoProvider;
  }

  @Override
  public DefaultLocationRepository get() {
    // Providers are resolved in the order api, zone, location, geohash, matching newInstance's
    // parameters. Each has a distinct type, so swapping two would not compile.
    return newInstance(apiProvider.get(), zoneDaoProvider.get(), locationDaoProvider.get(), geoHashDaoProvider.get());
  }

  public static DefaultLocationRepository_Factory create(Provider<ParkingApiService> apiProvider,
      Provider<ZoneDao> zoneDaoProvider, Provider<LocationDao> locationDaoProvider,
      Provider<ZoneGeoHashDao> geoHashDaoProvider) {
    return new DefaultLocationRepository_Factory(apiProvider, zoneDaoProvider, locationDaoProvider, geoHashDaoProvider);
  }

  /**
   * Builds a DefaultLocationRepository from ready objects without any providers. No argument is
   * checked here, so each value, null included, reaches the constructor unchanged.
   */
  public static DefaultLocationRepository newInstance(ParkingApiService api, ZoneDao zoneDao,
      LocationDao locationDao, ZoneGeoHashDao geoHashDao) {
    return new DefaultLocationRepository(api, zoneDao, locationDao, geoHashDao);
  }
}
