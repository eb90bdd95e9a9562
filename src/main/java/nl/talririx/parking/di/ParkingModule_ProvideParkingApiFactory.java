package nl.talririx.parking.di;

import android.content.Context;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.api.ParkingApiService;

/**
 * Supplies the ParkingApiService that ParkingModule builds from a Context.
 */
public final class ParkingModule_ProvideParkingApiFactory implements d_2<ParkingApiService> {
  private final d_2<Context> contextProvider;

  private ParkingModule_ProvideParkingApiFactory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingApiService get() {
    return provideParkingApi(contextProvider.get());
  }

  public static ParkingModule_ProvideParkingApiFactory create(d_2<Context> contextProvider) {
    return new ParkingModule_ProvideParkingApiFactory(contextProvider);
  }

  /**
   * Static form for callers that already have a Context.
   */
  public static ParkingApiService provideParkingApi(Context context) {
    ParkingApiService service = ParkingModule.INSTANCE.provideParkingApi(context);
    c_2.a(service);
    return service;
  }
}
