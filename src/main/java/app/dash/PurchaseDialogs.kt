/*
 * Holds two purchase-related helpers: a check for whether Dash is unavailable, and a dialog
 * reporting a failed purchase. Both take a Context and keep no state of their own.
 */
package app.dash

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.core.coroutines.dpToPixels
import app.dialog7.DialogBuilder
import app.settings5.PreferenceKeys
import di.components.DataComponentProvider
import dagger.hilt.android.EntryPointAccessors
import rge.tech.usuarios.R

@StabilityInferred(parameters = 1)
object PurchaseDialogs {

    /**
     * True when the pro status provider does not allow this context, or when fmProUserShowAds is
     * true; || skips the second read once the first yields true.
     */
    fun isDashUnavailable(context: Context): Boolean {
        return !EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java).proStatusProvider().allows(context) ||
            PreferenceKeys.fmProUserShowAds.get(context)
    }

    fun showPurchaseFailedDialog(context: Context) {
        // The icon is 60 dp square with a 30 dp left margin, each converted through dpToPixels.
        val forMeIcon = ImageView(context).apply {
            setImageResource(R.drawable.icon_request_failed_error)
            layoutParams = LinearLayout.LayoutParams(60.dpToPixels, 60.dpToPixels).apply {
                leftMargin = 30.dpToPixels
            }
        }
        DialogBuilder.Builder(context).apply {
            setTitle(title = R.string.purchase_failed)
            setCustomView(forMeIcon)
            setMessage(R.string.purchase_failed_description)
            setPositiveButton(R.string.action_close)
        }.show()
    }
}
