/*
 * Handles a banner click on the buy dialog: it logs an analytics event when a context exists, then
 * starts the purchase of that dialog's pack.
 */
package app.dialog6

import app.analytics2.AnalyticsLogger
import android.view.View

class ElbeNiaBannerClickListener(private val dialog: ElbeNiaBuyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.context?.let {
            AnalyticsLogger.logEvent(it, "elbenia_banner_shown", emptyMap())
        }

        IapPurchaseAction(dialog).invoke(dialog.activity, dialog.elbenia.iapIdentifier)
    }
}
