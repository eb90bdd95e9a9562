package app.whatsnew.util

import app.prefs.PrefKey
import nl.talririx.whatsnew.models.WhatsNewItem

/** Where the what's-new feature keeps its config and per-item state (JSON in the default prefs). */
object WhatsNewPrefKeys {
    /** The items of the last downloaded config. */
    val whatsNewItemsKey = PrefKey<List<WhatsNewItem>>("pref_whats_new_items", emptyList())

    /** Item id to the time (epoch millis) the item was first evaluated. */
    val firstMetKey = PrefKey<Map<String, Long>>("pref_whats_new_first_met", emptyMap())

    /** Item id to the time (epoch millis) the item was last shown. */
    val shownKey = PrefKey<Map<String, Long>>("pref_whats_new_shown", emptyMap())

    /** The shown-items log the migration from the old shown list writes: the same stored map. */
    val logview = shownKey

    /** The app version the stored config was downloaded with. */
    val savedVersionCode = PrefKey("pref_whats_new_saved_version_code", -1)

    /** When (epoch millis) the stored config was downloaded. */
    val lastSavedTime = PrefKey("pref_whats_new_last_saved_time", 0L)
}
