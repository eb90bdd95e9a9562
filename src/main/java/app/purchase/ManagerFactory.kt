/*
 * Supplies a function that builds a new InAppPurchaseManager from a given Context on every call.
 */
package app.purchase

import android.content.Context

internal object ManagerFactory {
    val factory: (Context) -> InAppPurchaseManager = { InAppPurchaseManager(it) }
}
