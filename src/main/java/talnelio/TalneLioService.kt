/*
 * Runs as a background service that loads stored trips and points of interest, clusters trip
 * endpoints into new points of interest, and links trips to them. On start it reloads trips and
 * POIs on an IO coroutine, then runs initializeTrip with the cached previous location or, failing
 * that, with the first real-time location. detectPois works on the trips list that
 * syncTripClusters filled, so it has to run after a sync; it saves POIs through the Room DAO and
 * rewrites the trips_by_cluster table. On stop it posts null on the bus and may record the cached
 * location as the arrival of the latest trip.
 */
package talnelio

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteException
import android.location.Location
import androidx.room.Room
import clusters.ClusterGroup
import clusters.ClusterPoint
import clusters.ClusterShape
import com.google.android.gms.maps.model.LatLng
import app.config2.LocationCache
import app.core.coroutines.LocationUtils
import app.core.coroutines.launchInScope
import dbscan.Dbscan
import dbscan.DbscanCluster
import app.main.ui.logDebug
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import app.lazy.SingletonHolder
import app.eventbus.EventBusLifecycleOwner
import app.location2.LocationStates
import app.log2.AppLog
import nl.talririx.managers.database.POIsDatabase
import nl.talririx.models.data.talnelio.PointOfInterest
import nl.talririx.models.data.talnelio.Routine
import nl.talririx.models.data.talnelio.Trip
import nl.talririx.models.data.talnelio.TripByPOI
import nl.talririx.models.eventbuses.MelsaVikBus
import org.joda.time.DateTime
import app.poi.PointOfInterestDao
import app.talnelio.initializeTrip
import app.task.BaseBackgroundService
import trips.DatabaseHolder
import trips.TripStore

/**
 * The companion passes this constructor reference to SingletonHolder; the fields below are created
 * when an instance is built.
 */
class TalneLioService(
    internal val context: Context,
) : BaseBackgroundService() {
    internal val tripDao = TripStore.holder.getInstance(context)
    /**
     * Reuses POIsDatabase.instance when it is set; otherwise builds the pois_db Room database and
     * stores it back, so later instances share it. With fallbackToDestructiveMigration, Room drops
     * the data when the schema changes and no migration exists.
     */
    private val poiDao: PointOfInterestDao = (POIsDatabase.instance
        ?: Room.databaseBuilder(context.applicationContext, POIsDatabase::class.java, "pois_db")
            .fallbackToDestructiveMigration()
            .build()
            .also { POIsDatabase.instance = it }).poiDao()
    internal val tripsByClusterDao = DatabaseHolder(context)
    /**
     * Replaced wholesale by syncTripClusters and read by detectPois, so it stays empty until a
     * sync has run.
     */
    private var trips = ArrayList<Trip>()
    /**
     * Null until a sync or a detection sets it, and an empty list when the POI database was
     * locked.
     */
    internal var pois: List<PointOfInterest>? = null

    /**
     * Cleared at the start of every sync.
     */
    internal var currentPoi: PointOfInterest? = null
    private val tag = "TalneLioService"

    suspend fun syncTripClusters() {
        currentPoi = null
        // A locked database gives an empty list instead of failing the sync; detectPois then
        // returns at once because it needs more than three trips.
        trips = try {
            val trips = tripDao.trips
            AppLog.debugTagged("POI", "trips: [size: ${trips.size}] $trips")
            trips
        } catch (e: SQLiteDatabaseLockedException) {
            AppLog.logException("[$tag] Trips DAO was locked while initializing", e)
            arrayListOf()
        }
        // As with trips, a locked database leaves an empty POI list and the sync carries on.
        pois = try {
            poiDao.getLatest()
        } catch (e: SQLiteDatabaseLockedException) {
            AppLog.logException("[$tag] POIs DAO was locked while initializing", e)
            arrayListOf()
        }

        // Wraps the suspend call so the same step can run at once or from the location callback.
        val afterKnowingLocationTask: suspend (Location) -> Unit = {
            initializeTrip(it)
        }
        // With a cached location, trip initialization runs immediately on the caller's coroutine
        // and no subscription is made.
        val location = LocationCache.previousLocation
        if (location != null) {
            afterKnowingLocationTask(location)
        } else {
            // Wait for the first real-time location before continuing
            var subscription: EventBusLifecycleOwner? = null
            // The subscription removes itself on the first location, so the detection runs once
            // per sync.
            // (locked: the first location comes on the main thread, which may run before this thread has kept it; the removal
            // takes effect later on the main thread, so the locations delivered until then are dropped, or a second trip starts)
            synchronized(this) { subscription = this.addSubscription(
                LocationStates.getRealTimeLocation()
                    .subscribe { newLocation: Location ->
                        synchronized(this) { removeSubscription(subscription ?: return@subscribe); subscription = null }
                        // The subscriber callback is not a coroutine, so the suspend step is
                        // launched on a new IO coroutine.
                        launchInScope(Dispatchers.IO) {
                            afterKnowingLocationTask(newLocation)
                        }
                    }
            ) }
        }
    }

    suspend fun detectPois() {
        // Requires at least four trips, which gives eight endpoints, before clustering is tried.
        if (this.trips.size <= 3) {
            return
        } else {
            val trips = this.trips
            val origin = LatLng(trips[0].arrivalLocation.latitude, trips[0].arrivalLocation.longitude)
            // 12 metres expressed in degrees of latitude
            val epsilon = Math.abs(origin.latitude - GeoUtils.computeOffset(origin, 12.0, 0.0).latitude)
            // Each trip adds its departure and then its arrival, so 4 trips give 8 points.
            val locations = ArrayList<LatLng>()
            for (trip in trips) {
                locations.add(LatLng(trip.departureLocation.latitude, trip.departureLocation.longitude))
                locations.add(LatLng(trip.arrivalLocation.latitude, trip.arrivalLocation.longitude))
            }
            val points = locations.asSequence().map { ClusterPoint(it) }.toList()

            // DBSCAN: a cluster needs at least 3 points within epsilon of each other
            val clusterer = Dbscan<ClusterPoint>(epsilon)
            val clusters = ArrayList<DbscanCluster<ClusterPoint>>()
            // A point missing from this map has not been visited yet.
            val visited = HashMap<ClusterPoint, Dbscan.PointStatus>()
            // An unvisited point with at least 3 neighbours from getNeighbors starts a cluster;
            // otherwise it is marked NOISE. A NOISE point can still join a later cluster, because
            // expansion only skips points already marked PART_OF_CLUSTER.
            for (point in points) {
                if (visited[point] != null) {
                    continue
                }
                val neighbors = clusterer.getNeighbors(point, points)
                if (neighbors.size >= 3) {
                    val cluster = DbscanCluster<ClusterPoint>()
                    cluster.points.add(point)
                    visited[point] = Dbscan.PointStatus.PART_OF_CLUSTER
                    val seeds = ArrayList(neighbors)
                    var index = 0
                    // Seeds grows while it is walked, so an index loop is used; a for-each over
                    // the list would throw ConcurrentModificationException on add.
                    while (index < seeds.size) {
                        val current = seeds[index]
                        val status = visited[current]
                        // Only unvisited points are expanded. A noise point reached here joins the
                        // cluster as a border point but does not add its own neighbours.
                        if (status == null) {
                            val currentNeighbors = clusterer.getNeighbors(current, points)
                            if (currentNeighbors.size >= 3) {
                                // The set is rebuilt from the current seeds so a point already
                                // queued is not appended twice.
                                val seedSet = HashSet(seeds)
                                for (neighbor in currentNeighbors) {
                                    if (!seedSet.contains(neighbor)) {
                                        seeds.add(neighbor)
                                    }
                                }
                            }
                        }
                        // The starting point is already marked, so it is not added a second time
                        // when it shows up among its own neighbours.
                        if (status != Dbscan.PointStatus.PART_OF_CLUSTER) {
                            visited[current] = Dbscan.PointStatus.PART_OF_CLUSTER
                            cluster.points.add(current)
                        }
                        index++
                    }
                    clusters.add(cluster)
                    continue
                }
                visited[point] = Dbscan.PointStatus.NOISE
            }

            val groups = clusters.map { ClusterGroup(ClusterShape(), it.points.map { point -> point.latLng }) }
            // With fewer than two clusters nothing is written: the POI table, the pois field and
            // trips_by_cluster all keep their old contents.
            if (groups.size < 2) {
                return
            }

            val centers = ArrayList<ContentValues>()
            for (group in groups) {
                val size = group.locations.size
                var latitudeSum = 0.0
                var longitudeSum = 0.0
                for (location in group.locations) {
                    latitudeSum += location.latitude
                    longitudeSum += location.longitude
                }
                // The centre is the plain mean of the coordinates; for example, points (52.0, 4.0)
                // and (52.2, 4.2) give (52.1, 4.1).
                val center = LatLng(latitudeSum / size, longitudeSum / size)
                val first = group.locations[0]
                // At least 200 metres expressed in degrees of latitude, grown to the farthest point
                var radius = Math.abs(first.latitude - GeoUtils.computeOffset(first, 200.0, 0.0).latitude)
                // Distance is Euclidean in raw degrees, so the radius ends up as the larger of the
                // 200 metre floor and the farthest point's degree distance from the centre.
                for (location in group.locations) {
                    val distance = Math.sqrt(
                        Math.pow(location.longitude - center.longitude, 2.0) +
                            Math.pow(location.latitude - center.latitude, 2.0)
                    )
                    if (distance > radius) {
                        radius = distance
                    }
                }
                // The keys lat, long and radius are read back by name in the mapping below.
                val values = ContentValues()
                values.put("lat", center.latitude)
                values.put("long", center.longitude)
                values.put("radius", radius)
                centers.add(values)
            }

            // Every centre built above has all three keys, so each entry turns into a
            // PointOfInterest.
            val newpoi = centers.map { values ->
                if (values.get("lat") != null && values.get("lat") != null) {
                    PointOfInterest(
                        location = LatLng(values.get("lat").toString().toDouble(), values.get("long").toString().toDouble()),
                        radius = values.get("radius").toString().toDouble(),
                    )
                } else {
                    null
                }
            }
            poiDao.upsertAll(ArrayList(newpoi))
            // Reloads the stored POIs so the linking below uses the ids the database holds.
            val pois = poiDao.getLatest()
            this.pois = pois
            if (pois != null) {
                // Link each trip to the POIs its departure and arrival fall in
                val tripsByCluster = ArrayList<ContentValues>()
                // For each POI, the arrival is tested first, and the departure only when the
                // arrival is not inside that POI. A later matching POI overwrites an earlier id.
                // Id 0 means no match, and only trips with both ids set are kept.
                for (trip in this.trips) {
                    var arrivalClusterId = 0
                    var departureClusterId = 0
                    for (poi in pois) {
                        val arrivalDistance = Math.sqrt(
                            Math.pow(trip.arrivalLocation.longitude - poi.location.longitude, 2.0) +
                                Math.pow(trip.arrivalLocation.latitude - poi.location.latitude, 2.0)
                        )
                        if (arrivalDistance <= poi.radius) {
                            arrivalClusterId = poi.id
                        } else {
                            val departureDistance = Math.sqrt(
                                Math.pow(trip.departureLocation.longitude - poi.location.longitude, 2.0) +
                                    Math.pow(trip.departureLocation.latitude - poi.location.latitude, 2.0)
                            )
                            if (departureDistance <= poi.radius) {
                                departureClusterId = poi.id
                            }
                        }
                    }
                    if (arrivalClusterId != 0 && departureClusterId != 0) {
                        val values = ContentValues()
                        values.put("departureClusterId", departureClusterId)
                        values.put("arrivalClusterId", arrivalClusterId)
                        values.put("departureDateTime", trip.departureDateTime.toString())
                        values.put("arrivaldateTime", trip.arrivalDateTime.toString())
                        tripsByCluster.add(values)
                    }
                }
                // Holds the holder's lock while the table is emptied and refilled, so this
                // replacement does not interleave with other writers that take the same lock. The
                // database is closed in finally after every attempt.
                synchronized(tripsByClusterDao.lock) {
                    val writableDatabase = tripsByClusterDao.dbHelper.writableDatabase
                    if (writableDatabase != null) {
                        try {
                            writableDatabase.delete("trips_by_cluster", null, null)
                            for (values in tripsByCluster) {
                                writableDatabase.insert("trips_by_cluster", null, values)
                            }
                        } catch (e: SQLiteException) {
                            AppLog.logError("Exception while inserting trips: $e")
                        } finally {
                            writableDatabase.close()
                        }
                    }
                }
            }
        }
    }

    public override val name: String
        public get() {
            return this.tag
        }


    override fun onStart() {
        // Only the sync is started here; detectPois is not called from this method.
        launchInScope(Dispatchers.IO) {
            syncTripClusters()
        }
    }

    override fun onStop() {
        // Posts null on the TalneLio bus before the optional trip update.
        MelsaVikBus.getBusTalneLio().post(null)

        // Runs only when a last location is cached and the trip DAO's sequence is nonzero. The
        // sequence is then used as the id of the trips_db row to update.
        LocationCache.lastLocation?.let {
            launchInScope(Dispatchers.IO) {
                if (tripDao.sequence != 0) {
                    val lastLocation = tripDao.lastLocation
                    // Only a move of at least 300 metres from the DAO's last location counts as an
                    // arrival. The row then gets this location and the current time as a DateTime
                    // string.
                    if (lastLocation != null && LocationUtils.distanceMeters(
                            it,
                            lastLocation
                        ) >= 300f
                    ) {
                        val dateTime = DateTime().toString()
                        val values = ContentValues()
                        values.put("arrivalLat", it.latitude)
                        values.put("arrivalLong", it.longitude)
                        values.put("arrivedAt", dateTime)
                        val tripId = tripDao.sequence
                        synchronized(tripDao.lock) {
                            val writableDatabase = tripDao.dbHelper.writableDatabase
                            if (writableDatabase != null) {
                                try {
                                    writableDatabase.update(
                                        "trips_db",
                                        values,
                                        "id = ?",
                                        arrayOf(tripId.toString())
                                    )
                                    tripDao.logDebug("Updated Trip(id=$tripId) with values: $values")
                                } catch (e: SQLiteException) {
                                    AppLog.logError("Exception while updating trips: $e")
                                } finally {
                                    writableDatabase.close()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object : SingletonHolder<TalneLioService>(::TalneLioService) {
        /**
         * For each trip, every routine whose open window (minTime, maxTime) contains the trip's
         * departure time of day gets totalTrips raised by one. The trip is added to those routines
         * that have the same destination POI. When no routine takes it, a new Routine is created
         * with i, which holds the last matching routine's count or 1. Example: a trip departs at
         * 08:15 for POI 7, and a routine covers 08:00 to 08:30 for POI 5 with 3 trips. Its count
         * becomes 4 and Routine(trip, 4) is added. A departure exactly at minTime matches nothing.
         */
        fun buildRoutines(tripbypois: List<TripByPOI>): ArrayList<Routine> {
            var routines = ArrayList<Routine>()
            var i = 1
            for (tripbypoi in tripbypois) {
                var newroutine = true
                i = 1
                for (routine in routines) {
                    if (tripbypoi.departureDateTime.millisOfDay < routine.maxTime.millisOfDay && tripbypoi.departureDateTime.millisOfDay > routine.minTime.millisOfDay
                    ) {
                        routine.totalTrips++
                        i = routine.totalTrips
                        if (tripbypoi.arrivalPOIId == routine.destinationPOIId) {
                            routine.addTrip(tripbypoi)
                            newroutine = false
                        }
                    }
                }
                if (newroutine) {
                    val newroutine = Routine(tripbypoi, i)
                    routines.add(newroutine)
                }
            }
            return routines
        }
    }

}
