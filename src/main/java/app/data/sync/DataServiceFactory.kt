/*
 * Holds one shared function that turns a Context into a ReportsDataManager.
 */
package app.data.sync

import android.content.Context

object DataServiceFactory {

    /** Constructor reference for [ReportsDataManager]. */
    val FACTORY: (context: Context) -> ReportsDataManager = ::ReportsDataManager
}
