/*
 * Runs the follow-up work of a country change: reloading max speeds.
 */
package app.settings4

import android.content.Context

internal class CountryFlowUpdate(private val context: Context, private val country: Int) {

    suspend fun run() {
        MaxSpeedsUpdate(context, country).run()
    }
}
