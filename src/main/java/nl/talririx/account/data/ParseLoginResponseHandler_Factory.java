package nl.talririx.account.data;

import app.account2.AccountManager;

import f9.d_2;

/**
 * Each get() reads the AccountManager provider and returns a new ParseLoginResponseHandler,
 * without caching.
 */
public final class ParseLoginResponseHandler_Factory implements d_2 {
    private final d_2<AccountManager> accountManagerProvider;

    /**
     * Private; instances come from create().
     */
    private ParseLoginResponseHandler_Factory(d_2<AccountManager> accountManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public ParseLoginResponseHandler get() {
        return newInstance(this.accountManagerProvider.get());
    }

    public static ParseLoginResponseHandler_Factory create(d_2<AccountManager> accountManagerProvider) {
        return new ParseLoginResponseHandler_Factory(accountManagerProvider);
    }

    public static ParseLoginResponseHandler newInstance(AccountManager accountManager) {
        return new ParseLoginResponseHandler(accountManager);
    }
}
