package app.composables4

import android.content.Context
import android.net.Uri

import app.core.coroutines.getString3
import app.settings5.CustomTabsHelper
import app.menu.compose.MultiSwitchLambda

import rge.tech.usuarios.R

/**
 * Variant 0 expects target to be a function and calls it. Any other variant expects a Context and
 * opens the norsavex FAQ link.
 */
class ClickAction(val variant: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        if (this.variant != 0) {
            val ctx = this.target as Context
            val uri = Uri.parse(getString3(R.string.url_norsavex_faq, ctx))
            CustomTabsHelper.launchCustomTabOrFallback(ctx, uri, MultiSwitchLambda(2, ctx, uri), null)
            return
        } else {
            (this.target as () -> Any?).invoke()
            return
        }
    }
}
