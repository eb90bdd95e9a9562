package nl.talririx.parking.di;

import f9.c_2;
import f9.d_2;

import nl.talririx.parking.data.database.ParkingDatabase;
import nl.talririx.parking.data.database.ParkingTransactionProvider;

/**
 * Supplies the ParkingTransactionProvider that ParkingModule derives from the database provider.
 */
public final class ParkingModule_ProvideParkingTransactionProviderFactory implements d_2<ParkingTransactionProvider> {
  private final d_2<ParkingDatabase> databaseProvider;

  private ParkingModule_ProvideParkingTransactionProviderFactory(
      d_2<ParkingDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ParkingTransactionProvider get() {
    return provideParkingTransactionProvider(databaseProvider.get());
  }

  public static ParkingModule_ProvideParkingTransactionProviderFactory create(
      d_2<ParkingDatabase> databaseProvider) {
    return new ParkingModule_ProvideParkingTransactionProviderFactory(databaseProvider);
  }

  /**
   * Static, so it can be called with a database directly.
   */
  public static ParkingTransactionProvider provideParkingTransactionProvider(
      ParkingDatabase database) {
    ParkingTransactionProvider provider = ParkingModule.INSTANCE.provideParkingTransactionProvider(database);
    c_2.a(provider);
    return provider;
  }
}
