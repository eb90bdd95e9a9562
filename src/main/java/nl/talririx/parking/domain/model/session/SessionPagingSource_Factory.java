package nl.talririx.parking.domain.model.session;

import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;

import org.joda.time.DateTime;

/**
 * Each get() makes a new SessionPagingSource and reads startingAt from its provider at that
 * moment. Each source gets whatever DateTime the provider returns then.
 */
public final class SessionPagingSource_Factory implements d_2 {
  private final d_2<ParkingApiService> apiProvider;

  private final d_2<DateTime> startingAtProvider;

  private SessionPagingSource_Factory(d_2<ParkingApiService> apiProvider,
      d_2<DateTime> startingAtProvider) {
    this.apiProvider = apiProvider;
    this.startingAtProvider = startingAtProvider;
  }

  @Override
  public SessionPagingSource get() {
    return newInstance(apiProvider.get(), startingAtProvider.get());
  }

  public static SessionPagingSource_Factory create(d_2<ParkingApiService> apiProvider,
      d_2<DateTime> startingAtProvider) {
    return new SessionPagingSource_Factory(apiProvider, startingAtProvider);
  }

  public static SessionPagingSource newInstance(ParkingApiService api, DateTime startingAt) {
    return new SessionPagingSource(api, startingAt);
  }
}
