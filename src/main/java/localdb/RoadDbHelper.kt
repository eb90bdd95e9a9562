/*
 * Configures the same asset-copy helper for the road data zip, version file, database and
 * preference key.
 */
package localdb

import android.content.Context
import app.database2.DbVersionKey

class RoadDbHelper(context: Context) : BaseDbHelper(
    assetZipName = "wegen_data.zip",
    assetVersionFileName = "wegen_data.txt",
    dbName = "wegen_data.db",
    dbVersionPrefKey = DbVersionKey.ROAD.key,
    context = context
)
