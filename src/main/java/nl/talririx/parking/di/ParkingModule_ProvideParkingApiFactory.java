/*
 * Supplies the ParkingApiService by resolving an Android Context and delegating to
 * ParkingModule.INSTANCE.provideParkingApi. get re-runs this per call, and the static method
 * accepts a ready Context.
 */
package nl.talririx.parking.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.api.ParkingApiService;

public final class ParkingModule_ProvideParkingApiFactory implements Provider<ParkingApiService> {
  private final Provider<Context> contextProvider;

  private ParkingModule_ProvideParkingApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingApiService get() {
    // The Context is resolved fresh each time, and no service instance is kept here.
    return provideParkingApi(contextProvider.get());
  }

  public static ParkingModule_ProvideParkingApiFactory create(Provider<Context> contextProvider) {
    return new ParkingModule_ProvideParkingApiFactory(contextProvider);
  }

  public static ParkingApiService provideParkingApi(Context context) {
    ParkingApiService service = ParkingModule.INSTANCE.provideParkingApi(context);
    // Stops a null service from the module with a NullPointerException.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
