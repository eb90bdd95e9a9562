/*
 * Creates ParseLoginResponseHandler objects from an AccountManager provider. create stores the
 * provider; get resolves it and passes the value to newInstance, which calls the handler
 * constructor.
 */
package nl.talririx.account.data;

import app.account2.AccountManager;

import dagger.internal.Provider;

public final class ParseLoginResponseHandler_Factory implements Provider {
    private final Provider<AccountManager> accountManagerProvider;

    private ParseLoginResponseHandler_Factory(Provider<AccountManager> accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public ParseLoginResponseHandler get() {
        // The provider is queried on every call, and each get builds a new handler.
        return newInstance(this.accountManagerProvider.get());
    }

    public static ParseLoginResponseHandler_Factory create(Provider<AccountManager> accountManagerProvider) {
        return new ParseLoginResponseHandler_Factory(accountManagerProvider);
    }

    public static ParseLoginResponseHandler newInstance(AccountManager accountManager) {
        return new ParseLoginResponseHandler(accountManager);
    }
}
