/*
 * Dagger factory for SessionPagingSource. get() resolves an API provider and a DateTime provider
 * and passes both to newInstance(), which calls the constructor directly.
 */
package nl.talririx.parking.domain.model.session;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;

import org.joda.time.DateTime;

public final class SessionPagingSource_Factory implements Provider {
  private final Provider<ParkingApiService> apiProvider;

  /**
   * Read on every get(), so two sources built at different times can get different start values.
   */
  private final Provider<DateTime> startingAtProvider;

  private SessionPagingSource_Factory(Provider<ParkingApiService> apiProvider,
      Provider<DateTime> startingAtProvider) {
    this.apiProvider = apiProvider;
    this.startingAtProvider = startingAtProvider;
  }

  @Override
  public SessionPagingSource get() {
    // Each call returns a new paging source, and neither provider's result is cached here.
    return newInstance(apiProvider.get(), startingAtProvider.get());
  }

  public static SessionPagingSource_Factory create(Provider<ParkingApiService> apiProvider,
      Provider<DateTime> startingAtProvider) {
    return new SessionPagingSource_Factory(apiProvider, startingAtProvider);
  }

  public static SessionPagingSource newInstance(ParkingApiService api, DateTime startingAt) {
    return new SessionPagingSource(api, startingAt);
  }
}
