/*
 * Builds a new AccountManager on each call, and @JvmField exposes the shared FACTORY instance as a
 * static Java field.
 */
package app.account2

import android.content.Context

class AccountManagerFactory : Function1<Context, AccountManager> {

    override fun invoke(context: Context): AccountManager {
        return AccountManager(context)
    }

    companion object {
        @JvmField
        val FACTORY = AccountManagerFactory()
    }

}
