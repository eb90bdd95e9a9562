/*
 * Suspends a coroutine until a query on the manager's billing client delivers its result. A
 * listener carrying a fresh CompletableDeferred is passed with the query, and fetch returns
 * whatever value completes that deferred. Params whose a is null are rejected with
 * IllegalArgumentException before any query is sent.
 */
package app.purchase

import com.android.billingclient.api.d_2
import com.android.billingclient.api.p
import com.android.billingclient.api.p.a_2
import kotlinx.coroutines.CompletableDeferred

internal class ProductDetailsFetcher(private val manager: InAppPurchaseManager, private val params: a_2) {

    suspend fun fetch(): Any? {
        val billingClient = manager.billingClient
        if (params.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val queryParams = p(params)
        // The listener completes the deferred once the product details arrive
        val listener = d_2()
        listener.a = CompletableDeferred()
        val deferred = listener.a
        billingClient.e(queryParams, listener)
        // await suspends until the deferred is completed; if that never happens, the coroutine
        // stays suspended until it is cancelled.
        return deferred.await()
    }
}
