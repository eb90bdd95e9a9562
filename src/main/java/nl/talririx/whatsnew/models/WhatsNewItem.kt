package nl.talririx.whatsnew.models

import java.util.Date

/**
 * One dynamic what's-new item as the config server sends it: when and to whom it is shown, and
 * its texts (language code to text), image and call to action.
 */
data class WhatsNewItem(
    val id: String,
    val flurryTag: String? = null,
    val version: String? = null,
    val startDate: Date = Date(0),
    val endDate: Date = Date(Long.MAX_VALUE),
    val showAtFreshInstall: Boolean = false,
    val commercial: Boolean? = null,
    val targeting: WhatsNewTargeting? = null,
    val periodTargeting: WhatsNewPeriodTargeting? = null,
    val repeatableInterval: String? = null,
    val targetingDelay: String? = null,
    val title: Map<String, String>? = null,
    val subtitle: Map<String, String>? = null,
    val description: Map<String, String>? = null,
    val callToAction: WhatsNewCallToAction? = null,
    val image: WhatsNewImage = WhatsNewImage(),
    val confetti: Boolean = false,
)
