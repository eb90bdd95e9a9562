/*
 * Keeps a Play Billing connection for the app's products, fetches their details and prices, starts
 * purchase flows and completes purchases. When setup succeeds, onBillingSetupFinished saves each
 * product's last known price and refreshes subscription purchases. A purchase started by
 * launchBillingFlow returns through onPurchasesUpdated to processPurchases, which stores its
 * token, passes it to the receipt-saving coroutine and then reaches consumeProduct.
 * purchaseCallback is shared state: launchBillingFlow sets it, and onPurchasesUpdated and
 * consumeProduct report response codes to it. startConnection replaces billingClient, so each
 * method reads whichever client was built last.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics2.AnalyticsLogger
import app.core.coroutines.launchInScope
import app.log2.AppLog
import dravelio.saveReceiptCoroutine
import app.settings5.saveStringPreference
import nl.talririx.fmcore.data.model.StringParam
import app.lazy.SingletonHolder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.utils.exception.PlayBillingProductNotFoundException
import nl.talririx.fmcore.utils.exception.PlayBillingServiceDisconnectedException
import nl.talririx.models.data.purchase.Product
import kotlin.time.Duration.Companion.seconds

@StabilityInferred(parameters = 0)
class InAppPurchaseManager(internal val context: Context) : BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Counts reconnects made by launchBillingFlow while the client is not ready. It is reset to 0
     * when the client is ready or when the limit is passed.
     */
    private var reconnectAttempts = 0
    internal var queryAttempts = 0
    internal var purchaseAttempts = 0

    /**
     * Built once at construction with this object as the purchases listener. startConnection
     * replaces it with a new client built the same way.
     */
    var billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .setListener(this)
        .build()

    /**
     * Receives a billing response code: the result of the purchase flow, of consume or
     * acknowledge, or ERROR when verification fails.
     */
    internal var purchaseCallback: ((Int) -> Unit)? = null

    private val allProducts = Product.values()

    /**
     * Ids that consumeProduct consumes so they can be bought again. Any other product id is
     * acknowledged instead.
     */
    private val productIds = listOf(
        Product.TALRIRIX_PRO.productId,
        Product.ELBENIA_JEBROER.productId,
        Product.ELBENIA_BRABO.productId,
        Product.ELBENIA_OLAV_MOL.productId,
        Product.ELBENIA_ENZO_KNOL.productId
    )

    private val allProductIds = allProducts.map { it.productId }.minus(productIds.toSet())

    /**
     * The type strings match BillingClient.ProductType values. These two lists feed the two
     * separate price queries made after setup.
     */
    private val inAppProducts = allProducts.filterTo(ArrayList()) { it.productType == "inapp" }
    private val subscriptionProducts = allProducts.filterTo(ArrayList()) { it.productType == "subs" }

    /**
     * Runs delayed reconnects on the main thread after the service disconnects.
     */
    internal val handler = Handler(Looper.getMainLooper())
    private var reconnectDelayMs = 100L

    /**
     * The companion passes this class's constructor to SingletonHolder.
     */
    companion object : SingletonHolder<InAppPurchaseManager>(::InAppPurchaseManager) {
        val emptyValue: List<Product> = emptyList()

        var emptyValueHolder: List<Product> = emptyValue

        val supportedProducts = listOf(
            Product.ELBENIA_BRABO,
            Product.TALRIRIX_PRO_SUBSCRIPTION,
            Product.ELBENIA_JEBROER,
            Product.ELBENIA_OLAV_MOL,
            Product.ELBENIA_ENZO_KNOL
        )
    }

    /**
     * Queries all given products in one request and returns an empty list for any non-OK response,
     * so callers only see fewer details and no error. An empty product list still sends a request.
     */
    private suspend fun queryProductDetailsList(products: ArrayList<Product>): List<ProductDetails> {
        val productList = ArrayList(products.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(it.productType)
                .build()
        })

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        val productDetailsResult = billingClient.queryProductDetails(params)
        val responseCode = productDetailsResult.billingResult.responseCode
        // Response codes not listed here are logged as "ERROR".
        val productDetailsResponseCodeName = when (responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR -> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
            else -> "ERROR"
        }

        return if (BillingResponseCode.OK == responseCode) {
            productDetailsResult.productDetailsList ?: emptyList()
        } else {
            AppLog.error("[IAP] Error querying sku details: $productDetailsResponseCodeName ${productDetailsResult.billingResult.debugMessage}", null)
            emptyList()
        }
    }

    /**
     * Retries in two cases: when the service is disconnected and when OK returns no details.
     * attempt goes from 0 up to maxRetries (3) inclusive, so a product gets up to 5 queries with 2
     * s waits between them, about 8 s in total, before it fails. The recursive calls do not pass
     * dispatcher, so retries query on Dispatchers.IO.
     */
    suspend fun queryProductDetailsWithRetry(
        product: Product,
        attempt: Int = 0,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Result<ProductDetails> {
        val maxRetries = 3
        val productQueryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product.productId)
                        .setProductType(product.productType)
                        .build()
                )
            )
        val productDetailsResult = withContext(dispatcher) {
            billingClient.queryProductDetails(productQueryParams.build())
        }
        val productDetails = productDetailsResult.productDetailsList
        val responseCode = productDetailsResult.billingResult.responseCode
        val debugMessage = productDetailsResult.billingResult.debugMessage
        val productDetailsResponseCodeName = when (responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR -> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
            else -> "ERROR"
        }

        // Trace: attempts 0 to 3 each call startConnection, wait 2 s and recurse. Attempt 4
        // returns PlayBillingServiceDisconnectedException.
        if (responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
            if (attempt <= maxRetries) {
                AppLog.debugTagged("[IAP]", "Service disconnected, trying to reconnect and continue flow")
                startConnection()
                delay(2.seconds)
                return queryProductDetailsWithRetry(product, attempt + 1)
            }
            AppLog.debugTagged("[IAP]", "Service disconnected, already tried 3 times")
            AppLog.debugTagged("[IAP]", "Error querying product details: $productDetailsResponseCodeName $debugMessage")
            return Result.failure(
                PlayBillingServiceDisconnectedException("Error querying product details: $productDetailsResponseCodeName $debugMessage")
            )
        }

        // Any other non-OK code fails at once with a plain Exception and is not retried.
        if (responseCode != BillingResponseCode.OK) {
            AppLog.debugTagged("[IAP]", "Error querying sku details: $productDetailsResponseCodeName $debugMessage")
            return Result.failure(Exception("Error querying sku details: $productDetailsResponseCodeName $debugMessage"))
        }

        AppLog.debugTagged("[IAP]", "Product details found for ${product.productId}")
        // When several details come back, only the first is used.
        if (!productDetails.isNullOrEmpty()) {
            return Result.success(productDetails.first())
        }

        AppLog.debugTagged("[IAP]", "No product details found for ${product.productId} $debugMessage")
        // An OK response with no details fails with PlayBillingProductNotFoundException once
        // attempt reaches 4. Before that it waits 2 s and queries again.
        if (attempt > maxRetries) {
            return Result.failure(
                PlayBillingProductNotFoundException("No product details found for ${product.productId} $debugMessage")
            )
        }
        delay(2.seconds)
        return queryProductDetailsWithRetry(product, attempt + 1)
    }

    /**
     * Waits reconnectDelayMs (100 ms) on the main looper before reconnecting, and logs an
     * analytics event on every disconnect.
     */
    override fun onBillingServiceDisconnected() {
        logInfo("[IAP] billing service was disconnected, trying to reconnect in $reconnectDelayMs ms")
        AnalyticsLogger.logEvent(context, "error_play_store_unavailable", emptyMap())

        handler.postDelayed({
            startConnection()
        }, reconnectDelayMs)
    }

    /**
     * The isReady and CONNECTING checks are made on the client built just above. Exceptions from
     * startConnection are logged, not thrown, so callers such as the retry loop carry on and wait.
     */
    fun startConnection() {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(this)
            .build()
        if (!billingClient.isReady && billingClient.connectionState != BillingClient.ConnectionState.CONNECTING) {
            try {
                billingClient.startConnection(this)
            } catch (e: Exception) {
                AppLog.logError(AppLog.logger, "[IAP] Exception starting connection with Play Store billing client.", e)
            }
        }
    }

    /**
     * Only an OK setup triggers the price query and the purchase refresh. Any other result is only
     * logged, and no reconnect is started from here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLog.info(AppLog.logger, "[IAP] billing setup finished with response: ${billingResult.responseCode}")

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            launchInScope(Dispatchers.IO) {
                val inAppProductDetails = queryProductDetailsList(inAppProducts)
                // Subscriptions and in-app products are queried separately. A failure in one only
                // empties that list.
                val subscriptionProductDetails = queryProductDetailsList(subscriptionProducts)
                subscriptionProductDetails.plus(inAppProductDetails).forEach { skuDetail ->
                    val sku = skuDetail.productId
                    // Details whose id matches no Product are skipped.
                    val product = Product.getByProductId(sku) ?: return@forEach

                    if (skuDetail.oneTimePurchaseOfferDetails != null) {
                        logInfo("[IAP] Updated price for $sku: ${skuDetail.oneTimePurchaseOfferDetails?.formattedPrice}")
                        saveStringPreference(context, product.lastKnownPricePreferenceKey, skuDetail.oneTimePurchaseOfferDetails?.formattedPrice)
                    }

                    // Every pricing phase of every offer writes the same preference key, so the
                    // last one written is kept. For example, with one offer whose phases are a
                    // free trial and then a monthly price, the stored value is the monthly
                    // formattedPrice.
                    skuDetail.subscriptionOfferDetails?.forEach { offerDetails ->
                        offerDetails.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                            logInfo("[IAP] Updated price for $sku: ${pricingPhase.formattedPrice}")
                            saveStringPreference(context, product.lastKnownPricePreferenceKey, pricingPhase.formattedPrice)
                        }
                    }
                }

                // Runs after prices are saved, inside the same IO coroutine.
                refreshPurchases()
            }
        } else {
            AppLog.info(AppLog.logger, "billing setup finished with message: ${billingResult.debugMessage}")
        }
    }

    /**
     * OK with a null list does nothing and does not invoke purchaseCallback. ITEM_ALREADY_OWNED
     * refreshes purchases and does not invoke it either. Any other code, such as USER_CANCELED,
     * goes straight to purchaseCallback.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let { processPurchases(it) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logInfo("[IAP] [ITEM ALREADY OWNED] ${billingResult.debugMessage}")
                refreshPurchases()
            }
            else -> {
                logInfo("[IAP] launchBillingFlow failed with responseCode: ${billingResult.responseCode} and message ${billingResult.debugMessage}")
                purchaseCallback?.invoke(billingResult.responseCode)
            }
        }

        // One analytics event per returned purchase, keyed by its first product id. success is
        // true only for OK, so an ITEM_ALREADY_OWNED purchase is logged as false.
        purchases?.forEach { purchase ->
            AnalyticsLogger.logEventWithParams(
                context,
                "iap_bought",
                StringParam("success", (billingResult.responseCode == BillingClient.BillingResponseCode.OK).toString()),
                StringParam("identifier", purchase.products.first())
            )
        }
    }

    /** Drops the purchase token kept for product while its receipt was not yet saved. */
    fun removeUnusedPurchaseToken(product: Product) {
        saveStringPreference(context, product.unusedPurchaseTokenPreferenceKey, null)
    }

    /**
     * isConsumable receives the verification result from processPurchases. When it is false,
     * purchaseCallback gets ERROR and the stored purchase token is left in place. When it is true,
     * the token is cleared first, and then the Play result code of consume or acknowledge is
     * forwarded.
     */
    fun consumeProduct(sku: String, purchaseToken: String?, isConsumable: Boolean) {

        val response: ((BillingResult) -> Unit) = {
            purchaseCallback?.invoke(it.responseCode)
        }

        if (isConsumable) {
            val product = Product.getByProductId(sku)

            if (product == null) {
                logInfo("[IAP] trying to clear purchase token preference for unknown product: $sku")
            } else {
                logInfo("[IAP] clearing purchase token preference for: $sku")
                saveStringPreference(context, product.unusedPurchaseTokenPreferenceKey, null)
            }

            // Products in productIds are consumed. Any other product, such as
            // TALRIRIX_PRO_SUBSCRIPTION, is acknowledged. Both branches need a non-null
            // purchaseToken, because !! throws otherwise.
            if (productIds.contains(sku)) {
                billingClient.consumeAsync(
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken!!)
                        .build()
                ) { billingResult, _ ->
                    response(billingResult)
                }
            } else {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken!!)
                        .build()
                ) { billingResult ->
                    response(billingResult)
                }
            }
        } else {
            purchaseCallback?.invoke(BillingClient.BillingResponseCode.ERROR)
        }
    }

    /**
     * Runs on Main. If the client is not ready, it connects and calls itself again from
     * onBillingSetupFinished whatever the setup result, so that result is not checked here. Calls
     * with reconnectAttempts 0 to 3 each reconnect; the fifth call resets the counter and reports
     * ERROR.
     */
    fun launchBillingFlow(activity: Activity, product: Product, sku: String?, callback: ((Int) -> Unit)) {
        launchInScope(Dispatchers.Main) {
            if (!billingClient.isReady) {
                if (reconnectAttempts <= 3) {
                    logInfo("[IAP] billing client is not ready, trying to reconnect and continue flow")
                    ++reconnectAttempts
                    // This connect uses a one-off listener, so this class's onBillingSetupFinished
                    // does not run for it and prices are not refreshed. A disconnect is still sent
                    // to the class handler.
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            launchBillingFlow(activity, product, sku, callback)
                        }

                        override fun onBillingServiceDisconnected() {
                            this@InAppPurchaseManager.onBillingServiceDisconnected()
                        }
                    })
                } else {
                    logInfo("[IAP] Error billing client is not ready, already tried 3 times")
                    reconnectAttempts = 0
                    callback(BillingClient.BillingResponseCode.ERROR)
                }
            } else {
                logInfo("[IAP] billing client is ready, starting billing flow")
                reconnectAttempts = 0

                // Can suspend for several seconds because of the retry delays before the flow
                // opens.
                val result = queryProductDetailsWithRetry(product)
                result.onSuccess { productDetails ->
                    val offerToken = sku
                        ?: productDetails.subscriptionOfferDetails?.firstOrNull { it.offerToken.isNotEmpty() }?.offerToken
                    if (offerToken.isNullOrEmpty()) {
                        AppLog.error("[IAP] No valid offerToken found for product: ${product.productId}. Continuing without offerToken.", null)
                    }
                    val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                    if (offerToken != null)
                        productDetailsParamsList.setOfferToken(offerToken)
                    billingClient.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(productDetailsParamsList.build())).build()
                    )
                    // Set after the flow is launched. From then on, onPurchasesUpdated and
                    // consumeProduct report to this caller's callback.
                    purchaseCallback = callback
                }

                if (result.exceptionOrNull() != null) {
                    AppLog.error("[IAP] Error querying sku details: ${result.exceptionOrNull()?.message}", null)
                    // Maps the product to an analytics label. Because this when is an expression
                    // over the enum with no else branch, any new Product constant needs a branch
                    // here. Example: TALRIRIX_PRO_SUBSCRIPTION with sku "freetrial-plus" gives
                    // "pro_plus".
                    val type = when (product) {
                        Product.TALRIRIX_PRO -> "pro"
                        Product.TALRIRIX_PRO_SUBSCRIPTION ->
                            if (sku == "plus" || sku == "freetrial-plus") "pro_plus" else "pro"
                        Product.TALRIRIX_SUPERHERO -> "pit"
                        Product.ELBENIA_JEBROER -> "jebroer"
                        Product.ELBENIA_BRABO -> "brabo"
                        Product.ELBENIA_OLAV_MOL -> "olav_mol"
                        Product.ELBENIA_ENZO_KNOL -> "enzo_knol"
                        Product.PIT_STOP -> "pit_stop"
                        Product.FM_DASH -> "fm_dash"
                    }
                    AnalyticsLogger.logEventWithParams(context, "product_sale_failed", StringParam("type", type))

                    callback.invoke(BillingClient.BillingResponseCode.ERROR)
                }
            }
        }
    }

    /**
     * Only PURCHASED purchases are handled. Pending ones are logged and left until a later update.
     */
    fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                logInfo("[IAP] launchBillingFlow success")

                val productId = purchase.products.first()
                val purchaseToken = purchase.purchaseToken
                val product = Product.getByProductId(productId)
                if (product == null) {
                    logInfo("[IAP] trying to save purchase token for unknown product: $productId")
                } else {
                    // The token stays saved until consumeProduct clears it after verification, or
                    // until removeUnusedPurchaseToken is called.
                    saveStringPreference(context, product.unusedPurchaseTokenPreferenceKey, purchaseToken)
                }

                // The boolean this receives becomes consumeProduct's isConsumable flag, so only a
                // verified purchase is consumed or acknowledged.
                val onVerified: (Boolean) -> Unit = { verified ->
                    consumeProduct(purchase.products.first(), purchase.purchaseToken, verified)
                }
                // With no logged-in Parse user, the purchase is treated as unverified at once: the
                // callback gets ERROR and the saved token remains.
                if (ParseUser.getCurrentUser() == null) {
                    onVerified(false)
                    continue
                }
                // The receipt is saved off the main thread, and it calls onVerified when it
                // finishes.
                launchInScope(Dispatchers.IO) {
                    saveReceiptCoroutine(context, productId, purchaseToken, onVerified)
                }
            } else {
                AppLog.logWarning("[IAP] Cannot process purchase $purchase. State was not PURCHASED")
            }
        }
    }

    /**
     * Queries only subscription purchases. The results go to a PurchaseQueryCallback that holds
     * this manager.
     */
    fun refreshPurchases() {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            PurchaseQueryCallback(this)
        )
    }

    /**
     * onSuccess is inline, so the returns inside it leave this function. A successful lookup fails
     * when the product is not a subscription or has no offer list. A failed lookup passes on the
     * exception from queryProductDetailsWithRetry.
     */
    suspend fun getSubscriptionOffers(product: Product): Result<List<ProductDetails.SubscriptionOfferDetails>> {
        val result = queryProductDetailsWithRetry(product)
        result.onSuccess { productDetails ->
            if (productDetails.productType != BillingClient.ProductType.SUBS)
                return Result.failure(IllegalArgumentException("`product` was not of type subscription"))

            val offers = productDetails.subscriptionOfferDetails
                ?: return Result.failure(IllegalStateException("There were no subscriptions on this product"))
            return Result.success(offers)
        }

        val exception = result.exceptionOrNull()
        if (exception != null) {
            return Result.failure(exception)
        }
        return Result.failure(IllegalStateException("Couldn't retrieve subscription offer details"))
    }

    // Logs to the app logger and to the Crashlytics breadcrumb log
    private fun logInfo(message: String) {
        AppLog.logger?.info(message)
        // If the Crashlytics lookup throws IllegalStateException, logging goes on with only a
        // warning.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.warn("Exception logging to firebase crashlytics", e)
        }
    }
}
