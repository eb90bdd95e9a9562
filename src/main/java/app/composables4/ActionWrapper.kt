/*
 * Wraps a target and a variant code as a no-argument function: variants 0 and 1 call the target as
 * a Function0, and any other variant opens a URL in a custom tab.
 */
package app.composables4

import android.content.Context
import android.net.Uri
import app.core.coroutines.getString3
import app.settings5.CustomTabsHelper
import rge.tech.usuarios.R
import norsavex.ui.CallbackLambda

class ActionWrapper(
    private val target: Any?,
    private val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> (target as Function0<*>).invoke()
            1 -> (target as Function0<*>).invoke()
            else -> {
                // Opens the norsavex onboarding information page
                val context = target as Context
                val uri = Uri.parse(
                    getString3(R.string.url_norsavex_onboarding_more_information, context)
                )
                CustomTabsHelper.launchCustomTabOrFallback(context, uri, CallbackLambda(0, context, uri), null)
            }
        }
        // Unit is returned in every branch, so the target's own result is dropped.
        return Unit
    }
}
