/*
 * Factory function that builds a SharingManager from the given Context.
 */
package app.eta

import android.content.Context

object SharingManagerConstructor : (Context) -> SharingManager {
    override fun invoke(p1: Context): SharingManager = SharingManager(p1)
}
