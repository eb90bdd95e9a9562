package app.model.options

/**
 * One selling point of a [SubscriptionPlan]: the [first] is the feature, the [second] says whether
 * it is highlighted (shown as a gift).
 */
data class SellingPointConfig(val first: PlanFeature, val second: Boolean) {
    val feature: PlanFeature get() = first
    val highlighted: Boolean get() = second
}
