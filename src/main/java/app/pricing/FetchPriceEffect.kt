/*
 * Fills a price state for a subscription plan and drives its loading flag. The Start plan never
 * loads. For other plans a failed fetch is logged. If no price was ever shown, the user also gets
 * a toast and the hosting activity closes.
 */
package app.pricing

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.coroutines.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nl.talririx.fmcore.utils.exception.PlayBillingProductNotFoundException
import pro.ProType
import rge.tech.usuarios.R

internal suspend fun CoroutineScope.FetchPriceEffect(
    subscription: ProType,
    context: Context,
    priceLoading: MutableState<Boolean>,
    price: MutableState<String>
) {
    // Start needs no fetch, so the flag is cleared and the price state is left as it is.
    if (subscription is ProType.Start) {
        priceLoading.value = false
        return
    }

    priceLoading.value = true

    try {
        price.value = subscription.fetchPriceText(
            context = context,
            logException = false
        )
    } catch (e: Exception) {
        // This rethrows when the coroutine was cancelled, so a cancellation caught here neither
        // logs nor closes the activity.
        coroutineContext.ensureActive()
        val startedPrice = price.value

        AppLog.logException("[IAP]${e.message ?: "Exception fetching subscription products"}", e)

        //Log the error
        FirebaseCrashlytics.getInstance().recordException(e)

        //If the price is not yet available, we show an error message and finish the activity
        if (startedPrice.isBlank()) {
            when (e) {
                is PlayBillingProductNotFoundException -> {
                    Toast.makeText(
                        context,
                        getString(R.string.pro_purchase_unavailable, context),
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {
                    Toast.makeText(
                        context,
                        getString(R.string.pro_purchase_something_went_wrong, context),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            (context as Activity).finish()
        }
        // Returning here skips the last step, so priceLoading stays true after any failure that
        // was not a cancellation.
        return
    }

    // A fetched text that is empty keeps the loading flag set, and any non-empty text clears it.
    priceLoading.value = price.value.isEmpty()
}
