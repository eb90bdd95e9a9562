/*
 * Runs a premium subscription purchase screen on top of the Google Play Billing Library. onCreate
 * binds the layout to PremiumViewModel, routes the view model's callbacks to methods here and
 * starts a billing connection whose listener receives this activity. querySkuDetails fetches three
 * subscription products on Dispatchers.IO and refills the view model's product list on the main
 * thread. When the view model fires onBePremium, bePremium checks the selected product, builds a
 * buy-request Bundle from flow parameters and the product's JSON, waits for the answer and opens
 * ProxyBillingActivity with the returned PendingIntent. Once the client is ready, refused or
 * failed requests are passed to billing.d rather than thrown, and billingClient must be set in
 * onCreate before either query or purchase runs.
 */
package com.pelvario.usescase.premium

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import b2.c0_2
import b2.c_2
import b2.d0_2
import b2.e_2
import b2.g0_2
import b2.g_2
import b2.h_2
import b2.j_2
import b2.k_2
import b2.m_2
import b2.p_2
import b2.u_2
import b2.z_2

import base.BaseActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.pelvario.R

import databinding.PremiumActivityBinding

import logging.LogUtils

import store.BillingConnectionListener
import store.PremiumViewModel

import purchase.PurchaseListener

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.json.JSONException
import org.json.JSONObject

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * A caller that starts this activity for a result can tell a completed purchase (RESULT_OK from
 * premiumDone) from a plain close, which finishes without setting a result.
 */
class PremiumActivity : BaseActivity() {
    companion object

    /**
     * Resolved from Koin on first use; NONE drops locking, so first access must not race between
     * threads, which is why querySkuDetails switches to Dispatchers.Main before reading it.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<PremiumViewModel>() }
    /**
     * Assigned in onCreate before the view model callbacks are wired, because newProductSelected
     * reads it.
     */
    private lateinit var binding: PremiumActivityBinding

    /** Interface for developers to be notified when purchases update */
    private val purchaseUpdateListener: j_2 = PurchaseListener(this)

    /** Billing client */
    private lateinit var billingClient: BillingClient
    /**
     * Overwritten by every bePremium call that passes validation; reading it before the first such
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var flowParams: g_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.premium_activity)
        // The close path finishes without setResult, so the caller gets RESULT_CANCELED, unlike
        // premiumDone.
        viewModel.setOnClose { finish() }
        viewModel.onPremiumDone = { premiumDone() }
        viewModel.onBePremium = { bePremium() }
        viewModel.onNewProductSelected = { newProductSelected() }
        binding.setBaseViewModel(baseViewModel)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this)

        /* Initialize Google Billing Client */
        billingClient = when (purchaseUpdateListener) {
            // The listener is null
            null -> throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            // the listener is not null
            else -> BillingClientImpl(null, true, this, purchaseUpdateListener)
        }
        // The connection completes asynchronously; until isReady is true, bePremium reports u_2.l
        // through billing.d and querySkuDetails hands u_2.l to its listener instead of querying.
        billingClient.startConnection(BillingConnectionListener(this))

    }

    private fun newProductSelected() {
        // Redraws every row of the products list; does nothing while the recycler has no adapter.
        binding.productsRecycler.adapter?.notifyDataSetChanged()
    }

    private fun premiumDone() {
        // Must come before finish so the result is delivered with the activity's close.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun bePremium() {
        // With no selected product the whole let block is skipped and nothing is reported.
        val paquete = viewModel.selectedProduct.value

        paquete?.let { it1 ->
            val m: ArrayList<SkuDetails> = arrayListOf(it1)
            if (m.isEmpty()) {
                throw IllegalArgumentException("SkuDetails must be provided.")
            }
            for (skuDetails in m) {
                if (skuDetails == null) {
                    throw IllegalArgumentException(
                        "SKU cannot be null."
                    )
                }
            }
            // Each entry is compared with the first one; a pair where either side has type
            // play_pass_subs is exempt from both the type check and the package check.
            if (m.size > 1) {

                val skuDetails = m[0]
                val type: String = skuDetails.type
                val packageName: String = skuDetails.d()
                for (i in m.indices) {
                    val extraSkuDetails: SkuDetails = m[i]
                    if (type != "play_pass_subs" && extraSkuDetails.type != "play_pass_subs") {
                        if (!type.equals(extraSkuDetails.type)) {
                            throw IllegalArgumentException("SKUs should have the same type.")
                        }
                    }
                }
                for (i in m.indices) {
                    val extraSkuDetails: SkuDetails = m[i]
                    if (type != "play_pass_subs" && extraSkuDetails.type != "play_pass_subs") {
                        if (!packageName.equals(extraSkuDetails.d())) {
                            throw IllegalArgumentException(
                                "All SKUs must have the same package name."
                            )
                        }
                    }
                }
            }
            val billingFlowParams = g_2()
            billingFlowParams.f = m
            // The flag is true whenever the first product's d() is non-empty, and on its own it
            // makes the request need billing.j below; for example a non-empty d() with billing.j
            // false ends with u_2.g.
            billingFlowParams.a = !(m[0].d().isEmpty())
            billingFlowParams.b = null
            billingFlowParams.d = null
            billingFlowParams.c = null
            billingFlowParams.e = 0
            billingFlowParams.g = false
            // Keeps the most recent request so it stays reachable after this method returns.
            flowParams = billingFlowParams
            // Purchase logic here
            val billing = billingClient as BillingClientImpl

            if (!billing.isReady()) {
                billing.d(u_2.l)
            }
            else {
                // Works on a copy of f, so the loops below read a list separate from the one
                // stored in flowParams.
                val skuDetailsList = ArrayList<SkuDetails>()
                skuDetailsList.addAll(billingFlowParams.f)
                val firstSkuDetails: SkuDetails = skuDetailsList[0]
                val type: String = firstSkuDetails.type
                // The checks run in order and the first failing one reports its own result through
                // billing.d and stops the purchase.
                if (type == "subs" && !billing.h) {
                    r6.a_2.f("BillingClient", "Current client doesn't support subscriptions.")
                    billing.d(u_2.n)
                } else if ((billingFlowParams.g || billingFlowParams.b != null || billingFlowParams.d != null || billingFlowParams.e != 0 || billingFlowParams.a) && !billing.j) {
                    r6.a_2.f(
                        "BillingClient",
                        "Current client doesn't support extra params for buy intent."
                    )
                    billing.d(u_2.g)
                } else if (skuDetailsList.size > 1 && !billing.o) {
                    r6.a_2.f(
                        "BillingClient",
                        "Current client doesn't support multi-item purchases."
                    )
                    billing.d(u_2.o)
                } else {
                    // Joins each product's toString with ", ", so three products give "A, B, C";
                    // the text is used only in log messages.
                    var skus = ""
                    for (i in 0 until skuDetailsList.size) {
                        skus = "$skus${skuDetailsList[i]}"
                        if (i < skuDetailsList.size - 1) {
                            skus = "$skus, "
                        }
                    }
                    r6.a_2.e("BillingClient", "Constructing buy intent for $skus, item type: $type")
                    val future: Future<*>?
                    if (billing.j) {
                        val pendingSupported = billing.k
                        val pendingEnabled = billing.p
                        val bundle = c_2.a("playBillingLibraryVersion", billing.b)
                        val prorationMode = billingFlowParams.e
                        // Zero means no proration mode, so the key is left out of the bundle.
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode)
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                            bundle.putString("accountId", billingFlowParams.b)
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.d)) {
                            bundle.putString("obfuscatedProfileId", billingFlowParams.d)
                        }
                        if (billingFlowParams.g) {
                            bundle.putBoolean("vr", true)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace", arrayListOf<String?>(null))
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                            bundle.putString("oldSkuPurchaseToken", billingFlowParams.c)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        // The pending-purchases flag is added only when both client fields are
                        // true.
                        if (pendingSupported && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        // The four offer lists get exactly one entry per product, in list order,
                        // even when the value is empty, so index i always matches product i;
                        // skuDetailsTokens gets only non-empty tokens, so its indexes need not
                        // line up.
                        val skuDetailsTokens = ArrayList<String>()
                        val offerIdTokens = ArrayList<String>()
                        val offerIds = ArrayList<String>()
                        val offerTypes = ArrayList<Int>()
                        val serializedDocids = ArrayList<String>()
                        var hasOfferIdToken = false
                        var hasOfferId = false
                        var hasOfferType = false
                        var hasSerializedDocid = false
                        for (i in 0 until skuDetailsList.size) {
                            val details = skuDetailsList[i]
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                            }
                            var offerIdToken = ""
                            try {
                                // details.a is parsed as JSON; malformed text is caught below and
                                // the token stays empty.
                                offerIdToken = JSONObject(details.a).optString("offer_id_token")
                            } catch (e: JSONException) {
                                // the offer id token stays empty
                            }
                            val offerId = details.b.optString("offer_id")
                            val offerType = details.b.optInt("offer_type")
                            val serializedDocid = details.b.optString("serializedDocid")
                            offerIdTokens.add(offerIdToken)
                            // The flags are OR'd across products, so a single non-empty value
                            // sends the whole list; with two products where only the second has
                            // offer_id "x", SKU_OFFER_ID_LIST is ["", "x"].
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                            offerIds.add(offerId)
                            hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                            offerTypes.add(offerType)
                            hasOfferType = hasOfferType or (offerType != 0)
                            hasSerializedDocid = hasSerializedDocid or !TextUtils.isEmpty(serializedDocid)
                            serializedDocids.add(serializedDocid)
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                        }
                        if (hasOfferIdToken) {
                            // An offer id token with billing.m false ends the purchase with u_2.h
                            // before any request is sent; return@let leaves bePremium.
                            if (!billing.m) {
                                billing.d(u_2.h)
                                return@let
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (hasOfferId) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                        }
                        if (hasOfferType) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                        }
                        if (hasSerializedDocid) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids)
                        }
                        val hasSkuPackageName: Boolean
                        // The package-name flag set here feeds the request-type choice further
                        // down.
                        if (!TextUtils.isEmpty(firstSkuDetails.d())) {
                            bundle.putString("skuPackageName", firstSkuDetails.d())
                            hasSkuPackageName = true
                        } else {
                            hasSkuPackageName = false
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null)
                        }
                        // The first product travels as firstSkuDetails; the others go into
                        // additionalSkus and additionalSkuTypes, whose indexes match each other.
                        if (skuDetailsList.size > 1) {
                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                            for (i in 1 until skuDetailsList.size) {
                                additionalSkus.add(skuDetailsList[i].sku)
                                additionalSkuTypes.add(skuDetailsList[i].type)
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus)
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                        }
                        // PROXY_PACKAGE is read from the intent that started this activity; its
                        // version comes from billing.e's package manager, and a missing package is
                        // recorded as the text "package not found".
                        if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            val stringExtra = intent.getStringExtra("PROXY_PACKAGE")
                            bundle.putString("proxyPackage", stringExtra)
                            try {
                                bundle.putString(
                                    "proxyPackageVersion",
                                    billing.e.packageManager.getPackageInfo(stringExtra!!, 0).versionName
                                )
                            } catch (e: PackageManager.NameNotFoundException) {
                                bundle.putString("proxyPackageVersion", "package not found")
                            }
                        }
                        // The first true condition wins; for example billing.n false and billing.k
                        // true gives 9, whatever g holds.
                        val requestType = if (billing.n && hasSkuPackageName) {
                            15
                        } else if (billing.k) {
                            9
                        } else if (billingFlowParams.g) {
                            7
                        } else {
                            6
                        }
                        // Both branches queue their work through billing.f with billing.c and
                        // leave the outcome in future.
                        future = billing.f(g0_2(billing, requestType, firstSkuDetails, type, billingFlowParams, bundle), 5000L, null, billing.c)
                    } else {
                        future = billing.f(c0_2(billing, firstSkuDetails, type), 5000L, null, billing.c)
                    }
                    try {
                        // Blocks the calling thread for up to 5000 ms; a null future makes the !!
                        // throw, which the generic catch below turns into u_2.l.
                        val bundle = future!!.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                        val responseCode = r6.a_2.a(bundle, "BillingClient")
                        r6.a_2.d(bundle, "BillingClient")
                        // A nonzero code read from the bundle by r6.a_2.a is wrapped in a new h_2
                        // and passed to billing.d, and no purchase screen opens.
                        if (responseCode != 0) {
                            r6.a_2.f("BillingClient", "Unable to buy item, Error response code: $responseCode")
                            val billingResult = h_2()
                            billingResult.a = responseCode
                            billing.d(billingResult)
                            return@let
                        }
                        val buyIntent = Intent(this, ProxyBillingActivity::class.java)
                        // The bundle is assumed non-null after code 0; a null would throw and end
                        // in the generic catch.
                        buyIntent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                        startActivity(buyIntent)
                    } catch (e: TimeoutException) {
                        r6.a_2.f("BillingClient", "Time out while launching billing flow: ; for sku: $skus; try to reconnect")
                        billing.d(u_2.m)
                    } catch (e: CancellationException) {
                        r6.a_2.f("BillingClient", "Time out while launching billing flow: ; for sku: $skus; try to reconnect")
                        billing.d(u_2.m)
                    } catch (e: Exception) {
                        r6.a_2.f("BillingClient", "Exception while launching billing flow: ; for sku: $skus; try to reconnect")
                        billing.d(u_2.l)
                    }
                }
            }
        }
    }

    suspend fun querySkuDetails() {
        // These three product ids are queried together as type "subs".
        val m: MutableList<String> = mutableListOf("1a_mensual", "1b_semestral", "1c_anual")

        val skuDetailsParams = k_2()
        skuDetailsParams.b = ArrayList(m)
        skuDetailsParams.a = "subs"

        // Queries the subscription details off the main thread and waits for the callback
        val r: m_2 = withContext(Dispatchers.IO) {
            val client = billingClient
            val skuType = skuDetailsParams.a ?: throw IllegalArgumentException("SKU type must be set")
            val skus = skuDetailsParams.b ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")
            // The deferred bridges the callback: await suspends until it is completed through the
            // e_2 listener, and the not-ready and empty-type branches complete it at once by
            // calling listener.a.
            val deferred = CompletableDeferred<m_2>()
            val listener = e_2(deferred)
            val billing = client as BillingClientImpl
            if (!billing.isReady()) {
                listener.a(u_2.l, null)
            } else if (TextUtils.isEmpty(skuType)) {
                r6.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                listener.a(u_2.f, null)
            } else {
                val skuList = ArrayList<z_2>()
                for (sku in skus) {
                    // An empty id throws out of withContext to the caller, and no query is sent.
                    if (TextUtils.isEmpty(sku)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }
                    skuList.add(z_2(sku))
                }
                // When billing.f returns null, the listener gets billing.e()'s result right away
                // so the await still finishes.
                if (billing.f(d0_2(billing, skuType, skuList, listener), 30000L, p_2(listener), billing.c()) == null) {
                    listener.a(billing.e(), null)
                }
            }
            deferred.await()
        }
        // Logs the product list received in r.b.
        LogUtils.log("it.skuDetailsList ${r.b}")

        withContext(Dispatchers.Main) {
            val vm = this@PremiumActivity.viewModel
            // The product list is first replaced with a new empty list through j, then r.b's items
            // are appended to that same list read back from value; if value is null, nothing is
            // added.
            vm.products.j(ArrayList<SkuDetails>())
            val p = vm.products.value
            p?.addAll(r.b as MutableList<SkuDetails>)
        }
    }
}
