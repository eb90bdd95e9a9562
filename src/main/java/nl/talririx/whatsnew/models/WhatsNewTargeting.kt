package nl.talririx.whatsnew.models

import nl.talririx.fmcore.models.enums.Sku

/**
 * Who an item is for. A null field places no restriction. Map entries set to true require the
 * device or subscription, false require its absence; subscriptionExpires maps a sku to the
 * ISO-8601 duration within which it must expire.
 */
data class WhatsNewTargeting(
    val minAppVersion: String? = null,
    val maxAppVersion: String? = null,
    val hasPaymentMethod: Boolean? = null,
    val neverParked: Boolean? = null,
    val parkingEnabled: Boolean? = null,
    val loggedIn: Boolean? = null,
    val device: Map<DeviceName, Boolean>? = null,
    val subscription: Map<Sku, Boolean>? = null,
    val language: List<String>? = null,
    val country: List<String>? = null,
    val subscriptionExpires: Map<Sku, String>? = null,
)

/** Per statistic: at least [count] events within the ISO-8601 [period]. */
data class WhatsNewPeriodTarget(
    val count: Int? = null,
    val period: String? = null,
)

data class WhatsNewPeriodTargeting(
    val ads: WhatsNewPeriodTarget? = null,
    val drivenTooHard: WhatsNewPeriodTarget? = null,
    val ratings: WhatsNewPeriodTarget? = null,
    val trips: WhatsNewPeriodTarget? = null,
    val navigationTrips: WhatsNewPeriodTarget? = null,
)

enum class DeviceName { FM_ONE, FM_TWO, FM_DOT }
