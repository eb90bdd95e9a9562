/*
 * Models the subscription tiers as a sealed hierarchy of three singletons, Pro, ProPlus and Start,
 * each supplying a key, string resources, a badge, a background gradient and a SubscriptionPlan.
 * Price text comes from the subscription offer. The paid tiers pass themselves to
 * findLowestPriceFromProductDetails, which fetches the offer through InAppPurchaseManager and
 * InAppPurchaseUtil and formats its cheapest paid phase, while Start skips that lookup. The
 * gradient and selling-point getters are composable, so they can only be read inside composition.
 */
package pro

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dash.InAppPurchaseUtil
import app.model.options.SubscriptionPlan
import app.purchase.InAppPurchaseManager
import composables.texts.SurfaceContentType
import rge.tech.usuarios.R
import theme2.ColorResources.LocalFmxColors

sealed class ProType {
    /**
     * Each tier returns its own fixed, distinct string: pro, pro_plus or start.
     */
    abstract fun key(): String

    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val subtitleRes: Int

    abstract val badge: SurfaceContentType

    /**
     * Pro and ProPlus resolve this through findLowestPriceFromProductDetails with themselves as
     * the plan, while Start returns an empty string whatever suffix is.
     */
    abstract suspend fun getPriceText(context: Context, suffix: Boolean): String

    /** The lowest offered price of [proType] (the onboarding's Pro price), letters removed when [suffix] is set. */
    suspend fun fetchPriceText(context: Context, proType: ProType, suffix: Boolean): String =
        findLowestPriceFromProductDetails(context, proType, suffix)

    /** This tier's price text as the pricing screen shows it; failures reach the caller, which shows them. */
    suspend fun fetchPriceText(context: Context, logException: Boolean): String = getPriceText(context, false)

    /**
     * Each tier reads its gradient from the current LocalFmxColors, which is why the getter needs
     * composition.
     */
    @get:Composable
    abstract val backgroundGradient: List<Color>

    @get:Composable
    abstract val sellingPoints: SubscriptionPlan

    /** [sellingPoints] as the pricing screens call it. */
    @Composable
    @JvmName("sellingPointsPlan")
    fun getSellingPoints(): SubscriptionPlan = sellingPoints

    /**
     * Looks up the subscription offer for the given plan and returns the formatted
     * price of its lowest priced pricing phase, with letters removed when [suffix] is set.
     */
    suspend fun findLowestPriceFromProductDetails(
        context: Context,
        proType: ProType,
        suffix: Boolean,
    ): String {
        val manager = InAppPurchaseManager.getInstance(context)
        // The lookup yields a Kotlin Result, and a failure is rethrown here, so lookup errors
        // reach the caller instead of becoming an empty price.
        val result = InAppPurchaseUtil.findSubscriptionPlan(
            manager, proType
        )
        val offerDetails = result.getOrElse {
            throw result.exceptionOrNull() ?: IllegalStateException("How'dya do this?")
        }

        // Amounts are in micros, so 4990000 means 4.99, and phases priced 0, 990000 and 4990000
        // select the 990000 phase.
        val phaseList = offerDetails.pricingPhases.pricingPhaseList

        // Find the phase with the lowest (non-zero) price
        val lowestPhase = phaseList
            .filter { it.priceAmountMicros > 0 } // Exclude free trial phases if any
            .minByOrNull { it.priceAmountMicros }

        // With no phases, or only free ones, the result is an empty string.
        val formattedPrice = lowestPhase?.formattedPrice ?: ""

        return if (suffix) {
            // Letters are dropped but currency symbols, digits and spaces are kept, so USD 4.99
            // becomes 4.99 once the leading space is trimmed.
            formattedPrice.filter { !it.isLetter() }.trim()
        } else {
            formattedPrice.trim()
        }
    }

    object Pro : ProType() {
        override fun key() = "pro"

        @get:StringRes
        override val titleRes = R.string.common_pro

        @get:StringRes
        override val subtitleRes = R.string.pro_type_pro_subtitle

        /**
         * Passing this makes the lookup fetch the Pro offer rather than another tier's.
         */
        override suspend fun getPriceText(
            context: Context,
            suffix: Boolean
        ) = findLowestPriceFromProductDetails(context, this, suffix)

        override val badge = SurfaceContentType.SecondContentType.instance

        @get:Composable
        override val backgroundGradient
            get() = LocalFmxColors.current.backgroundGradients().pro.value

        override val sellingPoints: SubscriptionPlan
            /**
             * The getter is composable to satisfy the abstract contract, though it returns only a
             * constant.
             */
            @Composable
            get() = SubscriptionPlan.PRO
    }

    object ProPlus : ProType() {
        override fun key() = "pro_plus"

        @get:StringRes
        override val titleRes = R.string.common_pro_plus

        @get:StringRes
        override val subtitleRes = R.string.pro_type_pro_plus_subtitle

        /**
         * Passing this makes the lookup fetch the ProPlus offer.
         */
        override suspend fun getPriceText(
            context: Context,
            suffix: Boolean
        ) = findLowestPriceFromProductDetails(context, this, suffix)

        override val badge = SurfaceContentType.ThirdContentType.instance

        @get:Composable
        override val backgroundGradient
            get() = LocalFmxColors.current.backgroundGradients().proPlus.value

        override val sellingPoints: SubscriptionPlan
            @Composable
            get() = SubscriptionPlan.PRO_PLUS
    }

    object Start : ProType() {
        override fun key() = "start"

        @get:StringRes
        override val titleRes = R.string.common_tier_start

        @get:StringRes
        override val subtitleRes = R.string.pro_type_start_subtitle

        /**
         * No lookup happens for Start, so its price text is returned at once and cannot fail.
         */
        override suspend fun getPriceText(
            context: Context,
            suffix: Boolean
        ): String = ""

        override val badge = SurfaceContentType.FourthContentType.instance

        @get:Composable
        override val backgroundGradient
            get() = LocalFmxColors.current.backgroundGradients().start.value

        override val sellingPoints: SubscriptionPlan
            @Composable
            get() = SubscriptionPlan.START
    }
}
