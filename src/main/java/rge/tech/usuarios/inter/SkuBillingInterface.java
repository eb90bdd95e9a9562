/*
 * Callback that hands a chosen Play Billing product, as SkuDetails, to its listener.
 */
package rge.tech.usuarios.inter;

import com.android.billingclient.api.SkuDetails;

public interface SkuBillingInterface {
   void OnSelectedSku(SkuDetails sku);
}
