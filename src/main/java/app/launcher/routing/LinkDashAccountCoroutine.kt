package app.launcher.routing

import okhttp3.ResponseBody
import nl.talririx.account.data.api.AccountAPI
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.launcher.presentation.LauncherActivity

class LinkDashAccountCoroutine(private val activity: LauncherActivity, private val linkCode: String, private val linkState: String) {
    /**
     * Builds the AccountAPI on each call and returns linkDash's result unchanged.
     */
    suspend fun execute(): ResultWrapper<ResponseBody> {
        val accountApi = AccountAPI.create(activity)

        return accountApi.linkDash(linkCode, linkState)
    }
}
