/*
 * Matches an Intent against a MenuItem2 and returns true on the first check that passes: data path
 * equal to a uri or path, full data URI containing a uri when schemes match, equal action, or a
 * "deeplink" string extra equal to a uri.
 */
package app.deeplink

import android.content.Intent

object DeepLinkMatcher {

    /**
     * Verifica se um Intent corresponde às regras definidas pelo MenuItem2
     */
    fun matches(intent: Intent, deepLink: MenuItem2, scheme: String?): Boolean {
        val data = intent.data

        if (deepLink.uris()?.any { data?.path == it } == true) return true

        if (deepLink.paths()?.any { data?.path == it } == true) return true

        if (intent.scheme == scheme) {
            if (deepLink.uris()?.any { data?.toString()?.contains(it) == true } == true) {
                return true
            }
        }

        if (deepLink.actions()?.any { intent.action == it } == true) return true

        if (deepLink.uris()?.any { intent.extras?.getString("deeplink") == it } == true) {
            return true
        }

        return false
    }
}
