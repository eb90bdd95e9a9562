/*
 * Reads the user's favourite Dutch and Belgian roads from two local road databases, using road
 * codes stored in preferences as a tilde-separated list. Each getter turns that list into a quoted
 * SQL IN list, opens its database through its helper, maps the cursor to a road list sorted by
 * road name and closes the database again. NL and BE reads are serialized by separate locks,
 * because each getter writes the shared nlDatabase or beDatabase field and closes it in its
 * finally block.
 */
package app.dao

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.prefs.PrefKey
import app.roads.BaseRoadList
import com.google.android.gms.maps.model.LatLng
import java.util.Collections
import localdb.BelgiumRoadDataSource
import localdb.RoadDbHelper
import nl.talririx.fmcore.service.roadinfo.model.BaseRoad
import nl.talririx.fmcore.service.roadinfo.model.RoadBE
import nl.talririx.fmcore.service.roadinfo.model.RoadNL

/**
 * Helper class for favorites stores in Local DB's
 *
 * @property context
 */
class FavoriteRoadsStore(

    /**
     * Context
     */
    val context: Context,


    ) {

    /**
     * Preference keys and row mappers that need no instance state.
     */
    companion object {
        /**
         * Instance
         */
        val instanceHolder = FavoriteRoadsHolder(::FavoriteRoadsStore)

        /**
         * Favorites nl key
         */
        val favoritesNlKey = PrefKey("favorieten", "")

        /**
         * Favorites be key
         */
        val favoritesBeKey = PrefKey("favorieten-be", "")


        /**
         * Read NL roads
         */
        fun readNlRoads(cursor: Cursor): BaseRoadList<RoadNL> {
            // Expects the cursor already moved to its first row; an empty cursor counts as
            // after-last, so the result is an empty list.
            val roads = BaseRoadList<RoadNL>()

            // loop through all rows and add to list
            while (!cursor.isAfterLast) {
                val road = RoadNL()
                // Columns are read by position in the SELECT order weg, richting_1, richting_2,
                // start_richting.
                road.roadCode = cursor.getString(0)
                road.roadName = cursor.getString(1)
                road.roadDescription = cursor.getString(2)
                road.note = cursor.getString(3)
                roads.add(road)
                // move to next row
                cursor.moveToNext()
            }

            // return list
            Collections.sort(roads, BaseRoad.RoadNameComparator<RoadNL>())
            // The sort replaces the SQL's ORDER BY weg, so the final order follows the road-name
            // comparator.
            return roads
        }


        /**
         * Read BE roads
         */
        fun readBeRoads(cursor: Cursor): BaseRoadList<RoadBE> {
            val roads = BaseRoadList<RoadBE>()

            // loop through all rows and add to list
            while (!cursor.isAfterLast) {
                val road = RoadBE()
                // Positions 0 to 2 are weg, richting_1 and richting_2; positions 3 to 6 are the
                // two latitude/longitude pairs of the SELECT.
                road.roadCode = cursor.getString(0)
                road.roadName = cursor.getString(1)
                road.roadDescription = cursor.getString(2)
                val directionLatLng = LatLng(
                    cursor.getDouble(3),
                    cursor.getDouble(4)
                )
                val oppositeDirectionLatLng = LatLng(
                    cursor.getDouble(5),
                    cursor.getDouble(6)
                )
                roads.add(road)
                // move to next row
                cursor.moveToNext()
            }

            // return list
            Collections.sort(roads, BaseRoad.RoadNameComparator<RoadBE>())
            return roads
        }


    }

    /**
     * Assigned only inside a getter under its lock, and closed again in that getter's finally
     * block.
     */
    internal var nlDatabase: SQLiteDatabase? = null
    internal var beDatabase: SQLiteDatabase? = null

    /**
     * Separate locks let NL and BE reads run in parallel while each database field is used by one
     * thread at a time.
     */
    internal val nlLock = Any()
    internal val beLock = Any()

    // helper for getting Nl roads
    internal val nlHelper = RoadDbHelper(context)

    // helper for getting Be roads
    internal val beHelper = BelgiumRoadDataSource(context)



    /**
     * Close be database
     *
     */
    fun closeBeDatabase() {
        beDatabase?.close()
    }

    /**
     * Close nl database
     *
     */
    fun closeNlDatabase() {
        nlDatabase?.close()
    }

    fun getFavoriteBeRoads(): BaseRoadList<RoadBE> {
        var roads = BaseRoadList<RoadBE>()
        synchronized(beLock) {
            // get roads from favorites
            val valueInDatabase = favoritesBeKey.getString(context)
            // A stored value of A1~E40 becomes 'A1','E40', and null becomes an empty string. An
            // empty preference gives '', which is empty once the quotes are stripped, so no query
            // runs and an empty list is returned.
            var roadsIn = if (valueInDatabase != null) {
                "'${valueInDatabase.replace("~", "','")}'"
            } else {
                ""
            }

            // check if roads were found
            if (roadsIn.replace("'", "").length > 0) {

                // setup database
                beDatabase = beHelper.writableDatabase

                if (beDatabase != null) {
                    // On any exception the error is logged and roads keeps the empty list created
                    // above, since it is reassigned only after readBeRoads returns.
                    try {
                        // retrieve roads
                        val cursor = beDatabase!!.rawQuery(
                            "SELECT DISTINCT weg,richting_1,richting_2, latitude_1, longitude_1, latitude_2, longitude_2 FROM wegenbe_client WHERE weg IN (" + roadsIn + ")" + " ORDER BY weg ASC",
                            null
                        )
                        // move to first row
                        cursor.moveToFirst()

                        // read rows
                        roads = readBeRoads(cursor)

                        cursor.close()
                    } catch (e: Exception) {
                        AppLog.logError("Exception while getting BE favoriete wegen: $e")
                    } finally {
                        // Closes the database on both paths, so each call opens it anew through
                        // the helper.
                        closeBeDatabase()
                    }
                }
            }
        }

        // empty when no roads were found
        return roads
    }

    fun getFavoriteNlRoads(): BaseRoadList<RoadNL> {
        var roads = BaseRoadList<RoadNL>()
        synchronized(nlLock) {

            // Follows the same flow as getFavoriteBeRoads, using the NL key, helper, table and
            // lock.
            val prefKeyValue = favoritesNlKey.getString(context)
            // get roads from favorites
            var roadsIn = if (prefKeyValue != null) {
                "'${prefKeyValue.replace("~", "','")}'"
            } else {
                ""
            }

            // check if roads were found
            if (roadsIn.replace("'", "").length > 0) {

                // setup database
                nlDatabase = nlHelper.writableDatabase

                if (nlDatabase != null) {
                    try {
                        // retrieve roads
                        val cursor = nlDatabase!!.rawQuery(
                            "SELECT DISTINCT weg,richting_1,richting_2,start_richting FROM wegen_client WHERE weg IN (" + roadsIn + ")" + " ORDER BY weg ASC",
                            null
                        )
                        // move to first row
                        cursor.moveToFirst()

                        // read rows
                        roads = readNlRoads(cursor)

                        cursor.close()
                    } catch (e: Exception) {
                        AppLog.logError("Exception while getting NL favoriete wegen: $e")
                    } finally {
                        closeNlDatabase()
                    }
                }
            }
        }

        // empty when no roads were found
        return roads
    }

    /**
     * Hands the FavoriteRoadsStore constructor to SingletonHolder as its creator.
     */
    class FavoriteRoadsHolder(creator: (Context) -> FavoriteRoadsStore) :
        SingletonHolder<FavoriteRoadsStore>(creator)


}
