/*
 * Builds NorsavexPreferencesRepository instances for Dagger. create stores a DataStore provider
 * without calling it. Each get then asks that provider for a DataStore and hands it to
 * newInstance, which calls the repository constructor. Whether repeated get calls share one
 * DataStore depends only on the provider passed in.
 */
package nl.talririx.parking.domain.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Provider;

public final class NorsavexPreferencesRepository_Factory implements Provider {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private NorsavexPreferencesRepository_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public NorsavexPreferencesRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static NorsavexPreferencesRepository_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new NorsavexPreferencesRepository_Factory(dataStoreProvider);
  }

  public static NorsavexPreferencesRepository newInstance(DataStore<Preferences> dataStore) {
    return new NorsavexPreferencesRepository(dataStore);
  }
}
