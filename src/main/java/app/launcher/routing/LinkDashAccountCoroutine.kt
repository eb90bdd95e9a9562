/*
 * Builds the account API from the launcher activity, then sends the link code and state to
 * linkDash and returns the raw HTTP response unchanged.
 */
package app.launcher.routing

import okhttp3.ResponseBody
import retrofit2.Response
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.launcher.presentation.LauncherActivity

class LinkDashAccountCoroutine(private val activity: LauncherActivity, private val linkCode: String, private val linkState: String) {
    suspend fun execute(): Response<ResponseBody> {
        val accountApi = AccountAPI.create(activity)

        return accountApi.linkDash(linkCode, linkState)
    }
}
