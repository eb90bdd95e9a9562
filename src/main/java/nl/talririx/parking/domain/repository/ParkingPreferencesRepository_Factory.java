/*
 * Builds ParkingPreferencesRepository instances for Dagger. create stores a DataStore provider
 * without calling it. Each get then asks that provider for a DataStore and hands it to
 * newInstance, which calls the repository constructor. Whether repeated get calls share one
 * DataStore depends only on the provider passed in.
 */
package nl.talririx.parking.domain.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Provider;

public final class ParkingPreferencesRepository_Factory implements Provider {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private ParkingPreferencesRepository_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ParkingPreferencesRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ParkingPreferencesRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ParkingPreferencesRepository_Factory(dataStoreProvider);
  }

  public static ParkingPreferencesRepository newInstance(DataStore<Preferences> dataStore) {
    return new ParkingPreferencesRepository(dataStore);
  }
}
