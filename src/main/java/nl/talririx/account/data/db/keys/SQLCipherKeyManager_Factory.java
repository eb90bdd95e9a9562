/*
 * Provider that constructs SQLCipherKeyManager from a PreferencesStore and a DefaultDispatcher.
 * get resolves both providers at call time and hands them to newInstance in constructor order,
 * preferences first. Each call yields a new manager, while the dependencies are whatever the two
 * providers return.
 */
package nl.talririx.account.data.db.keys;

import providers.Provider2;

import app.settings2.PreferencesStore;

import app.core.async.DefaultDispatcher;

public final class SQLCipherKeyManager_Factory implements Provider2<SQLCipherKeyManager> {
    /**
     * Supplies the value that becomes the manager's first constructor argument.
     */
    private final Provider2<PreferencesStore> preferencesRepositoryProvider;

    private final Provider2<DefaultDispatcher> defaultDispatcherProvider;

    private SQLCipherKeyManager_Factory(Provider2<PreferencesStore> preferencesRepositoryProvider,
            Provider2<DefaultDispatcher> defaultDispatcherProvider) {
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public SQLCipherKeyManager get() {
        return newInstance(preferencesRepositoryProvider.get(), defaultDispatcherProvider.get());
    }

    public static SQLCipherKeyManager_Factory create(
            Provider2<PreferencesStore> preferencesRepositoryProvider,
            Provider2<DefaultDispatcher> defaultDispatcherProvider) {
        return new SQLCipherKeyManager_Factory(preferencesRepositoryProvider, defaultDispatcherProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; the argument order matches the
     * SQLCipherKeyManager constructor.
     */
    public static SQLCipherKeyManager newInstance(PreferencesStore preferencesRepository,
            DefaultDispatcher defaultDispatcher) {
        return new SQLCipherKeyManager(preferencesRepository, defaultDispatcher);
    }
}
