/*
 * Runs one of several profile-screen actions chosen by kind, casting target to what that action
 * needs. Kind 0 opens subscription management: a Play Store page through an ACTION_VIEW intent
 * when the stored platform is "Android", otherwise an account page built from the user's access
 * token in a custom tab. Kind 1 clears the activation code, kind 2 invokes a function, and any
 * other kind reports whether the state currently holds the home navigation item.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import app.analytics.getConfigurationManager
import app.account2.AccountManager
import app.feature.payment.ActivationViewModel
import app.settings.navigation.NavItem
import app.settings5.CustomTabsHelper
import app.settings5.CustomTabsOpener
import app.settings5.PreferenceKeys
import nl.talririx.models.data.purchase.Product
import rge.tech.usuarios.R

class ProfileActionLambda(private val kind: Int, private val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val context = target as Context

                // Any other stored platform value takes the custom-tab path.
                if (PreferenceKeys.proSubscriptionPlatform.getString(context) == "Android") {
                    val url = context.getString(R.string.url_manage_subscription_playstore, Product.TALRIRIX_PRO_SUBSCRIPTION.productId, "rge.tech.usuarios")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // NEW_TASK lets the activity start from a context that need not be an
                    // activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    getConfigurationManager()
                    val user = AccountManager.getInstance(context).user
                    val url = "https://account.example/token/" + user?.accessToken

                    val uri = Uri.parse(url)
                    // The opener is passed as the fallback for when no custom tab can be shown.
                    CustomTabsHelper.launchCustomTabOrFallback(
                        context,
                        uri,
                        CustomTabsOpener(context, url),
                        null,
                    )
                }
                return Unit
            }

            1 -> { (target as ActivationViewModel).setCode("") ; return Unit }
            2 -> { (target as Function0<*>).invoke() ; return Unit }
            else -> { val `$this$invoke` = target as State<*> ; return `$this$invoke`.value is NavItem.Home }
        }
    }
}
