/*
 * Acts as a function that writes five string maps into a Crashlytics KeyValueBuilder in the order
 * user, session, device, app, extra. Each key is passed through replaceEachWithUnderscore with a
 * space and a hyphen, and values are set as they are.
 */
package app.service.hooks

import com.google.firebase.crashlytics.KeyValueBuilder
import app.core.coroutines.replaceEachWithUnderscore

class CrashCustomKeysSetter(userKeys: HashMap<String, String>, sessionKeys: HashMap<String, String>, deviceKeys: HashMap<String, String>, appKeys: HashMap<String, String>, extraKeys: HashMap<String, String>) : (KeyValueBuilder) -> Unit {

    /**
     * The constructor assigns the caller's map references, so entries added after construction are
     * still written when invoke runs.
     */
    val userKeys: HashMap<String, String>
    val sessionKeys: HashMap<String, String>
    val deviceKeys: HashMap<String, String>
    val appKeys: HashMap<String, String>
    val extraKeys: HashMap<String, String>

    init {
        this.userKeys = userKeys
        this.sessionKeys = sessionKeys
        this.deviceKeys = deviceKeys
        this.appKeys = appKeys
        this.extraKeys = extraKeys
    }

    /**
     * When two maps give the same key after replacement, the map written later makes the last call
     * for it.
     */
    override fun invoke(keys: KeyValueBuilder) {
        for (entry in userKeys.entries) {
            keys.key(entry.key.replaceEachWithUnderscore(listOf(" ", "-")), entry.value)
        }
        for (entry in sessionKeys.entries) {
            keys.key(entry.key.replaceEachWithUnderscore(listOf(" ", "-")), entry.value)
        }
        for (entry in deviceKeys.entries) {
            keys.key(entry.key.replaceEachWithUnderscore(listOf(" ", "-")), entry.value)
        }
        for (entry in appKeys.entries) {
            keys.key(entry.key.replaceEachWithUnderscore(listOf(" ", "-")), entry.value)
        }
        for (entry in extraKeys.entries) {
            keys.key(entry.key.replaceEachWithUnderscore(listOf(" ", "-")), entry.value)
        }
    }
}
