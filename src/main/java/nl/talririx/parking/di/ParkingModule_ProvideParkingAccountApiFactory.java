package nl.talririx.parking.di;

import android.content.Context;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.api.ParkingAccountApi;

/**
 * Supplies the ParkingAccountApi that ParkingModule builds from a Context.
 */
public final class ParkingModule_ProvideParkingAccountApiFactory implements d_2<ParkingAccountApi> {
  private final d_2<Context> contextProvider;

  private ParkingModule_ProvideParkingAccountApiFactory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingAccountApi get() {
    return provideParkingAccountApi(contextProvider.get());
  }

  public static ParkingModule_ProvideParkingAccountApiFactory create(
      d_2<Context> contextProvider) {
    return new ParkingModule_ProvideParkingAccountApiFactory(contextProvider);
  }

  /**
   * Static, so a caller holding a Context can build the API without a provider.
   */
  public static ParkingAccountApi provideParkingAccountApi(Context context) {
    ParkingAccountApi api = ParkingModule.INSTANCE.provideParkingAccountApi(context);
    c_2.a(api);
    return api;
  }
}
