/*
 * Starts the pro subscription purchase when the bound view is clicked, and routes the purchase
 * result to a ProPurchaseCallback tied to the given dialog and activity.
 */
package app.ui.popups;

import android.app.Activity;
import android.view.View;

import app.dash.InAppPurchaseUtil;
import app.map.routes.ProPurchaseCallback;

import nl.talririx.models.data.purchase.Product;

public final class BecomeProClickListener implements View.OnClickListener {

    public final Activity activity;

    public final ProExpiredDialog dialog;

    public BecomeProClickListener(ProExpiredDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Product product = Product.TALRIRIX_PRO_SUBSCRIPTION;
        ProPurchaseCallback callback = new ProPurchaseCallback(this.dialog, this.activity);
        // A new callback is made on each click; the result code is forwarded to it, and returning
        // Unit satisfies the Kotlin function type that startPurchase expects.
        InAppPurchaseUtil.INSTANCE.startPurchase(this.activity, product, code -> { callback.invoke(code); return kotlin.Unit.INSTANCE; });
    }
}
