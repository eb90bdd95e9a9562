/*
 * Subscription purchase screen built on the Play Billing client. onCreate creates the client with
 * this activity as its purchase listener and starts the connection through
 * SubscriptionBillingStateListener, which is given the RecyclerView. When a SKU is chosen,
 * OnSelectedSku launches the billing flow, and its outcome comes back to onPurchasesUpdated. That
 * method acknowledges each purchase and, if any purchase is complete, marks the user as premium
 * and switches to the main activity.
 */
package rge.tech.usuarios;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import rge.tech.usuarios.inter.SkuBillingInterface;
import rge.tech.usuarios.util.UtilidadApp;

public class ActivitySubscription extends AppCompatActivity implements PurchasesUpdatedListener, SkuBillingInterface, AcknowledgePurchaseResponseListener {

    /**
     * Created in onCreate and used by every later billing call, so none of them may run before
     * onCreate.
     */
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        RecyclerView recycler = findViewById(R.id.recycler);
        // enablePendingPurchases lets purchases that are still pending be delivered to
        // onPurchasesUpdated, and setListener routes them to this activity.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new SubscriptionBillingStateListener(this, recycler));

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> purchases) {
        // Results that are not OK, including cancellations, and calls with a null list are
        // silently ignored, and the screen stays open.
        if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            boolean purchased = false;
            for (Purchase purchase: purchases) {
                // Every purchase is passed in, but acknowledgePurchase itself skips those that are
                // not yet complete or already acknowledged.
                acknowledgePurchase(purchase);
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                    purchased = true;
            }
            // A list that holds only pending purchases leaves the screen open, and premium is not
            // set.
            if (!purchased)
                return;
            // Writes premium status into the same "Preferences" file that the other activities
            // read.
            UtilidadApp.setIsPremium(getSharedPreferences("Preferences", Context.MODE_PRIVATE), true);
            startActivity(new Intent(this, ActivityMain.class));
            finish();
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }

    /**
     * Sends the purchase token for acknowledgement only once per purchase. The answer arrives
     * asynchronously in onAcknowledgePurchaseResponse.
     */
    void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == 1) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        }
    }

    @Override
    public void OnSelectedSku(SkuDetails skuDetails) {
        // Opens the billing flow for the chosen SKU. The result is delivered to
        // onPurchasesUpdated, not returned here.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(this, flowParams);
    }
}
