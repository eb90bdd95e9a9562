/*
 * Holds the state of a reports list screen: the alert tab, the country, the road list,
 * favorite-road filters and the filtered, sorted reports, each exposed read-only as a StateFlow.
 * setCountry and setReportTabType write the selection and call invalidateReportsToShow. That
 * method cancels any earlier load, reads reports on Dispatchers.Default, then publishes them
 * filtered by favorites and sorted. If a country has no reports yet, roads are fetched once in the
 * background and, on success, the load runs again. Road lists and favorites are read synchronously
 * from a per-country SQLite store.
 */
package app.reports.ui

import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsLogger
import app.dao.FavoriteRoadsStore
import app.data.report.BaseReportDataManager
import app.data.sync.ReportsDataManager
import app.log2.AppLog
import app.progress.RoadNames
import app.report4.RoadReportComparator
import app.roads.BaseRoadList
import roadsort.RoadSorter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.service.roadinfo.model.BaseRoad
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.fmx.models.data.report.RoadType
import java.util.regex.Pattern

class ReportsListViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {

    val reportCache = BaseReportDataManager.getInstance(application)
    /**
     * Created on first access, which happens only when a country's reports come back empty.
     */
    val roadDatabaseLazy = lazy { ReportsDataManager.getInstance(application) }
    /**
     * Opened on first use by setCountry or updateRoadFilters.
     */
    val roadDatabase = lazy { FavoriteRoadsStore(application) }

    val reportTabTypeState = MutableStateFlow<AlertType?>(AlertType.SPEED_TRAPS)
    val reportTabTypeFlow: StateFlow<AlertType?> = reportTabTypeState

    val countryState = MutableStateFlow<Country?>(Country.Netherlands)
    val countryFlow: StateFlow<Country?> = countryState

    val roadsState = MutableStateFlow<List<BaseReport>>(emptyList())
    val roadsFlow: StateFlow<List<BaseReport>> = roadsState

    val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loadingState

    /**
     * Countries whose road fetch succeeded. A second empty result for one of these is published as
     * an empty list instead of starting another fetch.
     */
    val countriesChecked = HashSet<Country>()

    val reportsState = MutableStateFlow<List<Road>>(emptyList())
    val reportsFlow: StateFlow<List<Road>> = reportsState

    val filterRoadsState = MutableStateFlow<List<Road>>(emptyList())
    val filterRoadsFlow: StateFlow<List<Road>> = filterRoadsState

    /**
     * Only the most recent load is kept, so invalidateReportsToShow can cancel it.
     */
    private var loadJob: Job? = null

    fun invalidateReportsToShow() {

        // Cancelling first stops an older load from overwriting the result for a newer tab or
        // country.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadingState.value = true

            // A null selection falls back to the Netherlands and speed traps, the same values the
            // states start with.
            val country = countryState.value ?: Country.Netherlands
            val reportTabType = reportTabTypeState.value ?: AlertType.SPEED_TRAPS

            val reports: List<BaseReport> = when (reportTabType) {
                AlertType.SPEED_TRAPS -> withContext(Dispatchers.Default) {
                    reportCache.loadSpeedTrapReports(country.index)
                }

                AlertType.TRAFFIC_JAMS -> withContext(Dispatchers.Default) {
                    reportCache.loadTrafficJamReports(country.index)
                }
            }

            if (reports.isEmpty() && !countriesChecked.contains(country)) {
                // No reports known for this country yet: fetch once, then retry
                viewModelScope.launch {

                    val result = withContext(Dispatchers.Default) {
                        roadDatabaseLazy.value.fetchRoads(country.index)
                    }

                    // Back on Main before touching countriesChecked and starting the next load.
                    withContext(Dispatchers.Main) {
                        if (result) {
                            countriesChecked.add(country)
                            invalidateReportsToShow()
                        }
                    }
                }
            } else {

                // The filter snapshot is read when the load runs. With favorites [A2] and reports
                // on A2 and A4, only the A2 report is kept.
                val filterRoads = filterRoadsState.value

                // Without road filters every report is shown
                val filtered = reports.filter { report ->
                    filterRoads.isEmpty() || filterRoads.any { it.roadNumber == report.road }
                }

                // The comparator gets its sorter set before sortedWith uses it.
                val comparator = RoadReportComparator()
                comparator.roadSorter = RoadSorter()
                // Despite its name, roadsState receives the filtered and sorted reports.
                roadsState.value = filtered.sortedWith(comparator)

                loadingState.value = false
            }
        }
    }

    /**
     * Runs the road queries on the caller's thread. countryState is set first so the load started
     * at the end reads the new country.
     */
    fun setCountry(country: Country) {
        this.countryState.value = country

        var roads: Iterable<BaseRoad>

        when (country) {
            is Country.Belgium -> {
                val store = roadDatabase.value
                // Stays an empty list if the database is null or the query throws.
                roads = BaseRoadList()
                // The per-country lock serializes use of the database field on the shared store.
                // The finally block closes it whether the query succeeds or throws
                // SQLiteException.
                synchronized(store.beLock) {
                    val writableDatabase: SQLiteDatabase? = store.beHelper.writableDatabase
                    store.beDatabase = writableDatabase
                    if (writableDatabase != null) {
                        try {
                            val cursor: Cursor = writableDatabase.rawQuery(
                                "SELECT DISTINCT weg,richting_1,richting_2, latitude_1, longitude_1, latitude_2, longitude_2 FROM wegenbe_client ORDER BY weg ASC",
                                null
                            )
                            cursor.moveToFirst()
                            roads = FavoriteRoadsStore.readBeRoads(cursor)
                            cursor.close()
                        } catch (e: SQLiteException) {
                            AppLog.error("Exception while getting BE wegenlist: $e")
                        } finally {
                            store.closeBeDatabase()
                        }
                    }
                }
            }

            is Country.Netherlands -> {
                val store = roadDatabase.value
                roads = BaseRoadList()
                synchronized(store.nlLock) {
                    val writableDatabase: SQLiteDatabase? = store.nlHelper.writableDatabase
                    store.nlDatabase = writableDatabase
                    if (writableDatabase != null) {
                        try {
                            val cursor: Cursor = writableDatabase.rawQuery(
                                "SELECT DISTINCT weg,richting_1,richting_2,start_richting FROM wegen_client ORDER BY weg ASC",
                                null
                            )
                            cursor.moveToFirst()
                            roads = FavoriteRoadsStore.readNlRoads(cursor)
                            cursor.close()
                        } catch (e: SQLiteException) {
                            AppLog.error("Exception while getting NL wegenlist: $e")
                        } finally {
                            store.closeNlDatabase()
                        }
                    }
                }
            }

            else -> {
                // Countries other than Belgium and the Netherlands get no roads.
                roads = emptyList()
            }
        }

        // The regex removes each shortest parenthesized span without trimming, so "A12 (Den Haag)"
        // becomes "A12 " with its trailing space.
        reportsState.value = roads.map {
            Road(
                it.roadCode,
                RoadType.RoadTypeUtils.fromCode(RoadNames.getRoadType(it.roadCode), country, null),
                it.roadName.replace(Pattern.compile("\\(.*?\\)").toRegex(), ""),
                it.roadDescription.replace(Pattern.compile("\\(.*?\\)").toRegex(), "")
            )
        }

        // Filters are refreshed before the load is started, so the new load filters with this
        // country's favorites.
        updateRoadFilters(country)
        invalidateReportsToShow()
    }

    fun setReportTabType(reportTabType: AlertType) {
        reportTabTypeState.value = reportTabType
        // The reload starts before the analytics event is logged, and each tab maps to one fixed
        // label sent as the item parameter.
        invalidateReportsToShow()

        val type = when (reportTabType) {
            AlertType.SPEED_TRAPS -> "Flitsers"
            AlertType.TRAFFIC_JAMS -> "Files"
        }

        AnalyticsLogger.logEventWithPairs(
            context = application,
            eventName = "Meldingen_Tab_Gekozen_Menu",
            "item" to type
        )
    }

    /**
     * Replaces the filter list with the country's favorite roads, mapped the same way as
     * setCountry. Any other country yields an empty filter, so every report is shown.
     */
    fun updateRoadFilters(country: Country) {
        var roads: Iterable<BaseRoad>

        when (country) {
            is Country.Belgium -> {
                roads = roadDatabase.value.getFavoriteBeRoads()
            }

            is Country.Netherlands -> {
                roads = roadDatabase.value.getFavoriteNlRoads()
            }

            else -> {
                roads = emptyList()
            }
        }
        filterRoadsState.value = (roads as Iterable<BaseRoad>).map {
            Road(
                it.roadCode,
                RoadType.RoadTypeUtils.fromCode(RoadNames.getRoadType(it.roadCode), country, null),
                it.roadName.replace(Pattern.compile("\\(.*?\\)").toRegex(), ""),
                it.roadDescription.replace(Pattern.compile("\\(.*?\\)").toRegex(), "")
            )
        }
    }
}
