package nl.talririx.parking.domain.repository;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import f9.d_2;

public final class ParkingPreferencesRepository_Factory implements d_2 {
  private final d_2<DataStore<Preferences>> dataStoreProvider;

  /**
   * Private, so instances come only through create().
   */
  private ParkingPreferencesRepository_Factory(
      d_2<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ParkingPreferencesRepository get() {
    // Every call constructs a new repository; nothing is cached here, so any sharing must come
    // from the caller.
    return newInstance(dataStoreProvider.get());
  }

  public static ParkingPreferencesRepository_Factory create(
      d_2<DataStore<Preferences>> dataStoreProvider) {
    return new ParkingPreferencesRepository_Factory(dataStoreProvider);
  }

  public static ParkingPreferencesRepository newInstance(DataStore<Preferences> dataStore) {
    return new ParkingPreferencesRepository(dataStore);
  }
}
