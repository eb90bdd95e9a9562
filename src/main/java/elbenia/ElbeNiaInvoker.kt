package elbenia

import android.app.Activity
import app.dash.InAppPurchaseUtil
import com.android.billingclient.api.BillingClient

/**
 * Kind 0 starts the in-app purchase for a [ElbeNiaViewModel]. (The drag-start branch R8 merged in
 * is app.gestures.DragStartHandler.)
 */
class ElbeNiaInvoker(val target: Any, val kind: Int): Function2<Any?, Any?, Unit> {
    /**
     * Kind 0 expects an Activity and a SKU string.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when(kind){
            0 ->{
                (target as ElbeNiaViewModel).run {
                    InAppPurchaseUtil.startPurchaseBySku(p1 as Activity, p2 as String) { result ->
                        // A completed purchase downloads the pack.
                        if (result == BillingClient.BillingResponseCode.OK) downloadElbeNia()
                    }
                }
            }
        }
    }
}
