package nl.talririx.whatsnew.models

import language.Language
import nl.talririx.fmcore.models.enums.Sku

/** What the app knows about the user, matched against an item's targeting. */
data class WhatsNewTargetInfo(
    val appVersion: String,
    val loggedIn: Boolean,
    val parkingEnabled: Boolean,
    val hasPaymentMethode: Boolean,
    val language: Language,
    val device: List<DeviceName>,
    val country: Int,
    val subscription: List<Subscription>,
    val neverParked: Boolean,
)

/** A purchase or subscription the user holds: days left (null when unknown) and auto-renewal. */
data class Subscription(
    val sku: Sku,
    val daysLeft: Int?,
    val autoRenew: Boolean = false,
)

/** Timestamps (ISO local date-times) of the user's recent events per statistic. */
data class UserWhatsNewStats(
    val ads: Set<String>,
    val trips: Set<String>,
    val ratings: Set<String>,
    val navigationTrips: Set<String>,
    val drivenTooHard: Set<String>,
)
