/*
 * Supplies the function that builds a TtsManager from a Context.
 */
package app.device2

import android.content.Context

internal object TtsManagerFactory {
    val FACTORY: (Context) -> TtsManager = { TtsManager(it) }
}
