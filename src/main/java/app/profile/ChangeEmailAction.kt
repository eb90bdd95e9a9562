package app.profile

import android.content.Context
import android.net.Uri
import app.account2.AccountManager
import app.settings5.CustomTabsHelper

/**
 * The profile's e-mail row: the address is changed on the account page, opened in a custom tab with the
 * user's access token in its path (the generic account page when nobody is signed in), as the password row
 * (ResetPasswordAction) and the subscription row do.
 */
class ChangeEmailAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val accessToken = AccountManager.getInstance(context).user?.accessToken
        val url = if (accessToken != null) "https://account.example/token/$accessToken" else "https://account.example/"
        val uri = Uri.parse(url)
        CustomTabsHelper.launchCustomTabOrFallback(context, uri, { session -> CustomTabsHelper.openCustomTab(context, session, uri) }, null)
    }
}
