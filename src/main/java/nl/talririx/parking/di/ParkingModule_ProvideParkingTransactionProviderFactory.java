/*
 * Turns a ParkingDatabase provider into a ParkingTransactionProvider provider. On get it resolves
 * the database and calls ParkingModule.INSTANCE.provideParkingTransactionProvider. The result
 * feeds the customer repository factory alongside the DAOs built from the same database type.
 */
package nl.talririx.parking.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.ParkingTransactionProvider;

public final class ParkingModule_ProvideParkingTransactionProviderFactory implements Provider<ParkingTransactionProvider> {
  private final Provider<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingTransactionProviderFactory(
      Provider<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ParkingTransactionProvider get() {
    // The database is resolved again per call; no transaction provider is cached in this class.
    return provideParkingTransactionProvider(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingTransactionProviderFactory create(
      Provider<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingTransactionProviderFactory(databaseProvider);
  }

  public static ParkingTransactionProvider provideParkingTransactionProvider(
      ParkingDatabase database) {
    ParkingTransactionProvider provider = ParkingModule.INSTANCE.provideParkingTransactionProvider(database);
    // A null result from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
