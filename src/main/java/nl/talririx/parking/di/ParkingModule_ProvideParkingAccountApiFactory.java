/*
 * Supplies a ParkingAccountApi by resolving an Android Context and passing it to
 * ParkingModule.INSTANCE.provideParkingAccountApi. get does this on every call, and the static
 * method does it for a Context already at hand, with a null check in both paths.
 */
package nl.talririx.parking.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingAccountApi;

public final class ParkingModule_ProvideParkingAccountApiFactory implements Provider<ParkingAccountApi> {
  private final Provider<Context> contextProvider;

  private ParkingModule_ProvideParkingAccountApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingAccountApi get() {
    // The Context provider is asked on each call; this class holds no built API.
    return provideParkingAccountApi(contextProvider.get());
  }

  public static ParkingModule_ProvideParkingAccountApiFactory create(
      Provider<Context> contextProvider) {
    return new ParkingModule_ProvideParkingAccountApiFactory(contextProvider);
  }

  public static ParkingAccountApi provideParkingAccountApi(Context context) {
    ParkingAccountApi api = ParkingModule.INSTANCE.provideParkingAccountApi(context);
    // A null API from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
