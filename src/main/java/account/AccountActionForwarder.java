/*
 * Wraps a listener and a Context as an AccountActionListener; each result passed to onResult goes,
 * with both held values, to UserProfile.onSyncStatistics, which does all the work.
 */
package account;

import accountactions.AccountActionListener;

import android.content.Context;

import nl.talririx.fmcore.models.enums.AccountActionResult;

public final class AccountActionForwarder implements AccountActionListener {

    public final AccountActionListener delegate;
    public final Context context;

    public AccountActionForwarder(AccountActionListener delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final void onResult(AccountActionResult result) {
        UserProfile.onSyncStatistics(delegate, context, result);
    }
}
