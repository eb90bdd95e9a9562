/*
 * Configures the shared asset-copy database helper for the alert codes zip, version file, database
 * and preference key.
 */
package localdb

import android.content.Context
import app.database2.DbVersionKey

class AlertCodesDbHelper(context: Context) : BaseDbHelper(
    assetZipName = "alertc_data.zip",
    assetVersionFileName = "alertc_data.txt",
    dbName = "alertc_data.db",
    dbVersionPrefKey = DbVersionKey.ALERTCODES.key,
    context = context
)
