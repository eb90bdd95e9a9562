package nl.talririx.parking.di;

import android.content.Context;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;

/**
 * Supplies the ParkingDatabase that ParkingModule builds from a Context.
 */
public final class ParkingModule_ProvideParkingDatabaseFactory implements d_2<ParkingDatabase> {
  private final d_2<Context> contextProvider;

  private ParkingModule_ProvideParkingDatabaseFactory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingDatabase get() {
    return provideParkingDatabase(contextProvider.get());
  }

  public static ParkingModule_ProvideParkingDatabaseFactory create(
      d_2<Context> contextProvider) {
    return new ParkingModule_ProvideParkingDatabaseFactory(contextProvider);
  }

  /**
   * Static form for callers that already hold a Context.
   */
  public static ParkingDatabase provideParkingDatabase(Context context) {
    ParkingDatabase database = ParkingModule.INSTANCE.provideParkingDatabase(context);
    c_2.a(database);
    return database;
  }
}
