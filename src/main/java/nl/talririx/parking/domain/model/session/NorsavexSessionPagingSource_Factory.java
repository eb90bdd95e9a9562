package nl.talririx.parking.domain.model.session;

import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;

import org.joda.time.DateTime;

/**
 * Norsavex counterpart of SessionPagingSource_Factory. Every get() constructs a new
 * NorsavexSessionPagingSource with the API and the DateTime the provider yields at that call.
 */
public final class NorsavexSessionPagingSource_Factory implements d_2 {
  private final d_2<ParkingApiService> apiProvider;

  private final d_2<DateTime> startingAtProvider;

  private NorsavexSessionPagingSource_Factory(d_2<ParkingApiService> apiProvider,
      d_2<DateTime> startingAtProvider) {
    this.apiProvider = apiProvider;
    this.startingAtProvider = startingAtProvider;
  }

  @Override
  public NorsavexSessionPagingSource get() {
    return newInstance(apiProvider.get(), startingAtProvider.get());
  }

  public static NorsavexSessionPagingSource_Factory create(d_2<ParkingApiService> apiProvider,
      d_2<DateTime> startingAtProvider) {
    return new NorsavexSessionPagingSource_Factory(apiProvider, startingAtProvider);
  }

  /**
   * No provider is involved here, so the caller picks the start time.
   */
  public static NorsavexSessionPagingSource newInstance(ParkingApiService api,
      DateTime startingAt) {
    return new NorsavexSessionPagingSource(api, startingAt);
  }
}
