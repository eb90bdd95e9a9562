/*
 * Supplies the function that builds an AppAudioManager from a Context.
 */
package app.device2

import android.content.Context

internal object AudioManagerFactory {
    val FACTORY: (Context) -> AppAudioManager = { AppAudioManager(it) }
}
