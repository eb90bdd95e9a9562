package pelvario

import android.content.Context
import app.settings5.PreferenceKeys
import pro.ProStatusProvider

/**
 * Reads the subscription state stored by the purchase flow (InAppPurchaseUtil.updateProSubscription).
 * Nothing stored means not Pro.
 */
class PelvaRioProStatusProvider : ProStatusProvider {

    override fun onRejected(context: Context) {}

    override fun allows(context: Context): Boolean =
        PreferenceKeys.proSubscriptionActive.getBoolean(context)

    override fun denies(context: Context): Boolean =
        allows(context) && PreferenceKeys.proSubscriptionTier.getString(context) == "plus"

    override fun rejects(context: Context): Boolean = !allows(context)
}
