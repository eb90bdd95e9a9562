/*
 * Dagger factory that pairs an API provider with a start-time provider. create() only stores them,
 * and the static newInstance() is the single construction point, which get() shares.
 */
package nl.talririx.parking.domain.model.session;

import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;

import org.joda.time.DateTime;

/**
 * Norsavex counterpart of SessionPagingSource_Factory. Every get() constructs a new
 * NorsavexSessionPagingSource with the API and the DateTime the provider yields at that call.
 */
public final class NorsavexSessionPagingSource_Factory implements Provider {
  private final Provider<ParkingApiService> apiProvider;

  /**
   * The result depends on what this provider yields. If it returns a new time on each call, then
   * each paging source has its own start.
   */
  private final Provider<DateTime> startingAtProvider;

  private NorsavexSessionPagingSource_Factory(Provider<ParkingApiService> apiProvider,
      Provider<DateTime> startingAtProvider) {
    this.apiProvider = apiProvider;
    this.startingAtProvider = startingAtProvider;
  }

  @Override
  public NorsavexSessionPagingSource get() {
    // The API provider is asked before the start-time provider, because the arguments are
    // evaluated left to right.
    return newInstance(apiProvider.get(), startingAtProvider.get());
  }

  public static NorsavexSessionPagingSource_Factory create(Provider<ParkingApiService> apiProvider,
      Provider<DateTime> startingAtProvider) {
    return new NorsavexSessionPagingSource_Factory(apiProvider, startingAtProvider);
  }

  public static NorsavexSessionPagingSource newInstance(ParkingApiService api,
      DateTime startingAt) {
    return new NorsavexSessionPagingSource(api, startingAt);
  }
}
