/*
 * Opens the account password reset page in a custom tab or a fallback, putting the signed-in
 * user's access token in the path when there is one.
 */
package app.profile

import android.content.Context
import android.net.Uri
import app.account2.AccountManager
import app.settings5.CustomTabsHelper

class ResetPasswordAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val accessToken =
            AccountManager
                .getInstance(context)
                .user
                ?.accessToken
        // A missing user or a null token gives the reset URL without a token segment.
        val url =
            if (accessToken != null) {
                "https://account.example/token/$accessToken/reset-password"
            } else {
                "https://account.example/reset-password"
            }
        val uri = Uri.parse(url)
        CustomTabsHelper.launchCustomTabOrFallback(context, uri, { CustomTabsHelper.openCustomTab(context, it, uri) }, null)
    }
}
