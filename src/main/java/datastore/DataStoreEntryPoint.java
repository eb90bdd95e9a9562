package datastore;

import app.settings2.PreferencesStore;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The application's preferences store, for code that runs outside injection (crash reporting).
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DataStoreEntryPoint {
    PreferencesStore dataStore();
}
