/*
 * Routes a purchase request by plan type. For the two paid plans, a user who is not signed in is
 * sent to the login screen through the caller's launcher, and nothing else happens. A signed-in
 * user gets the offers loaded on a background dispatcher. The Start type just closes the activity.
 */
package telvemex

import app.account2.AccountManager
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.controllers.activities.pro.ProLoginActivity
import app.dash.InAppPurchaseUtil
import pro.ProType
import app.purchase.InAppPurchaseManager

fun Activity.startPurchaseFlow(proType: ProType, resultLauncher: ActivityResultLauncher<Intent>, sideEffectOnUpdate: (Int) -> Unit)
{
    when (proType) {
        ProType.Pro, ProType.ProPlus -> {
            if(AccountManager.getInstance(this).user == null){
                resultLauncher.launch(Intent(this, ProLoginActivity::class.java))
                return
            }
            launchInScope(Dispatchers.Default)
            {
                // The boolean asks for ProPlus offers. Type 0 makes the callback cast each result
                // to Int and log it before passing it to sideEffectOnUpdate.
                InAppPurchaseUtil.loadProOffers(InAppPurchaseManager.getInstance(this@startPurchaseFlow), this@startPurchaseFlow, proType == ProType.ProPlus, TelveMexCallback(sideEffectOnUpdate, 0))
            }
        }
        ProType.Start -> finish()
    }
}
