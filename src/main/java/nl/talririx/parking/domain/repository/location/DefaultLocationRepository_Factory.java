package nl.talririx.parking.domain.repository.location;

import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;
import nl.talririx.parking.data.database.location.geohash.ZoneGeoHashDao;
import nl.talririx.parking.data.database.location.location.LocationDao;
import nl.talririx.parking.data.database.location.zone.ZoneDao;

public final class DefaultLocationRepository_Factory implements d_2 {
  private final d_2<ParkingApiService> apiProvider;

  private final d_2<ZoneDao> zoneDaoProvider;

  private final d_2<LocationDao> locationDaoProvider;

  private final d_2<ZoneGeoHashDao> geoHashDaoProvider;

  private DefaultLocationRepository_Factory(d_2<ParkingApiService> apiProvider,
      d_2<ZoneDao> zoneDaoProvider, d_2<LocationDao> locationDaoProvider,
      d_2<ZoneGeoHashDao> geoHashDaoProvider) {
    this.apiProvider = apiProvider;
    this.zoneDaoProvider = zoneDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.geoHashDaoProvider = geoHashDaoProvider;
  }

  @Override
  public DefaultLocationRepository get() {
    // Dependencies are obtained in the order api, zone, location, geohash on every call; each call
    // builds a separate repository, so callers needing one shared instance must keep it.
    return newInstance(apiProvider.get(), zoneDaoProvider.get(), locationDaoProvider.get(), geoHashDaoProvider.get());
  }

  public static DefaultLocationRepository_Factory create(d_2<ParkingApiService> apiProvider,
      d_2<ZoneDao> zoneDaoProvider, d_2<LocationDao> locationDaoProvider,
      d_2<ZoneGeoHashDao> geoHashDaoProvider) {
    return new DefaultLocationRepository_Factory(apiProvider, zoneDaoProvider, locationDaoProvider, geoHashDaoProvider);
  }

  /**
   * Parameters mirror the DefaultLocationRepository constructor order; all four types differ, so a
   * swap fails to compile.
   */
  public static DefaultLocationRepository newInstance(ParkingApiService api, ZoneDao zoneDao,
      LocationDao locationDao, ZoneGeoHashDao geoHashDao) {
    return new DefaultLocationRepository(api, zoneDao, locationDao, geoHashDao);
  }
}
