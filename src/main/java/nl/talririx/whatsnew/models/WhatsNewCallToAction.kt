package nl.talririx.whatsnew.models

/** The button of a what's-new item: its label per language code and the link it opens. */
data class WhatsNewCallToAction(
    val label: Map<String, String> = emptyMap(),
    val link: String? = null,
)
