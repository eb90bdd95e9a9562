/*
 * Database helper set up with the wegenbe_data zip, text and db file names and the ROAD_BE version
 * key.
 */
package localdb;

import android.content.Context;

import app.database2.DbVersionKey;

public final class BelgiumRoadDataSource extends BaseDbHelper {
    public BelgiumRoadDataSource(Context context) {
        super("wegenbe_data.zip", "wegenbe_data.txt", "wegenbe_data.db", DbVersionKey.ROAD_BE.getKey(), context);
    }
}
