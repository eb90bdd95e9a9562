/*
 * Supplies the ParkingDatabase from an Android Context by delegating to
 * ParkingModule.INSTANCE.provideParkingDatabase. Several DAO factories and the transaction
 * provider factory take a Provider of this database as their only input.
 */
package nl.talririx.parking.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;

public final class ParkingModule_ProvideParkingDatabaseFactory implements Provider<ParkingDatabase> {
  private final Provider<Context> contextProvider;

  private ParkingModule_ProvideParkingDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkingDatabase get() {
    // Every call resolves the Context and calls the module again, so this class does not keep one
    // database; any reuse has to come from the module or a wrapping provider.
    return provideParkingDatabase(contextProvider.get());
  }

  public static ParkingModule_ProvideParkingDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ParkingModule_ProvideParkingDatabaseFactory(contextProvider);
  }

  public static ParkingDatabase provideParkingDatabase(Context context) {
    ParkingDatabase database = ParkingModule.INSTANCE.provideParkingDatabase(context);
    // A null database from the module ends in a NullPointerException here.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
