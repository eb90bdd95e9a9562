/*
 * Runnable that starts a fresh billing-client connection for one purchase attempt; the activity,
 * product, product id and result callback are captured here and handed unchanged to a new
 * BillingConnectionListener, which receives the connection outcome.
 */
package app.purchase;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import nl.talririx.models.data.purchase.Product;

public final class PurchaseLaunchTask implements Runnable {

    public final Activity activity;

    public final Function1 callback;

    public final Product product;

    public final String productId;

    public final InAppPurchaseManager manager;

    public PurchaseLaunchTask(InAppPurchaseManager inAppPurchaseManager, Activity activity, Product product, String str, Function1 function1) {
        this.manager = inAppPurchaseManager;
        this.activity = activity;
        this.product = product;
        this.productId = str;
        this.callback = function1;
    }

    @Override
    public final void run() {
        InAppPurchaseManager inAppPurchaseManager = this.manager;
        // Only the connection is started on this thread; everything after it happens in the
        // listener once the billing client reports back.
        inAppPurchaseManager.getBillingClient().startConnection(new BillingConnectionListener(inAppPurchaseManager, this.activity, this.product, this.productId, this.callback));
    }
}
