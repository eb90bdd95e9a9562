/*
 * Builds DefaultAccountRepository instances from eight dependency providers. create wraps the
 * providers in a factory. get pulls one value from each provider and passes them to newInstance.
 * newInstance calls the repository constructor directly, so callers that already hold the values
 * can skip the providers.
 */
package nl.talririx.account.data;

import android.content.Context;

import app.account2.AccountManager;
import app.settings2.PreferencesStore;
import app.work.WorkScheduler;

import dagger.internal.Provider;

import login.LoginResponseHandler;

import nl.talririx.account.data.api.AccountAPI;
import nl.talririx.account.data.db.dao.AccountDao;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultAccountRepository_Factory implements Provider {
    private final Provider<AccountAPI> apiProvider;
    private final Provider<AccountDao> daoProvider;
    private final Provider<PreferencesStore> preferencesRepositoryProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<LoginResponseHandler> loginResponseHandlerProvider;
    /**
     * Despite its name, this field holds a WorkScheduler provider; it feeds the repository's
     * marketingPlatform parameter.
     */
    private final Provider<WorkScheduler> marketingPlatformProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    private DefaultAccountRepository_Factory(Provider<AccountAPI> apiProvider, Provider<AccountDao> daoProvider, Provider<PreferencesStore> preferencesRepositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginResponseHandler> loginResponseHandlerProvider, Provider<WorkScheduler> marketingPlatformProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.loginResponseHandlerProvider = loginResponseHandlerProvider;
        this.marketingPlatformProvider = marketingPlatformProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public DefaultAccountRepository get() {
        // Each call asks every provider for a value, in field order, and constructs a new
        // repository. Whether the dependencies are shared between calls depends on how each
        // provider is scoped.
        return newInstance(this.apiProvider.get(), this.daoProvider.get(), this.preferencesRepositoryProvider.get(), this.accountManagerProvider.get(), this.loginResponseHandlerProvider.get(), this.marketingPlatformProvider.get(), this.contextProvider.get(), this.dispatcherProvider.get());
    }

    /**
     * Only stores the providers without calling them, so no dependency is resolved until get runs.
     */
    public static DefaultAccountRepository_Factory create(Provider<AccountAPI> apiProvider, Provider<AccountDao> daoProvider, Provider<PreferencesStore> preferencesRepositoryProvider, Provider<AccountManager> accountManagerProvider, Provider<LoginResponseHandler> loginResponseHandlerProvider, Provider<WorkScheduler> marketingPlatformProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DefaultAccountRepository_Factory(apiProvider, daoProvider, preferencesRepositoryProvider, accountManagerProvider, loginResponseHandlerProvider, marketingPlatformProvider, contextProvider, dispatcherProvider);
    }

    /**
     * Each call creates a new repository from the given values. The parameter order mirrors both
     * the repository constructor and the provider fields.
     */
    public static DefaultAccountRepository newInstance(AccountAPI api, AccountDao dao, PreferencesStore preferencesRepository, AccountManager accountManager, LoginResponseHandler loginResponseHandler, WorkScheduler marketingPlatform, Context context, CoroutineDispatcher dispatcher) {
        return new DefaultAccountRepository(api, dao, preferencesRepository, accountManager, loginResponseHandler, marketingPlatform, context, dispatcher);
    }
}
