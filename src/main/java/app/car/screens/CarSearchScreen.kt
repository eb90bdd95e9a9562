/*
 * Android Auto search screen that shows destinations in a SearchTemplate. With blank search text
 * it lists the next calendar event, home, work, one favorites entry and recent destinations;
 * otherwise it lists the results of a route source query. An inner lifecycle observer reloads the
 * default data on each resume and waits for three finished load steps before it clears the loading
 * flag and calls invalidate(), with a two-second timeout that forces completion. Each keystroke or
 * submit starts a new query job that replaces the previous one.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.config2.LocationCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.config2.ReportCache
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.launchOn
import app.database2.FindDestinationByIdAction
import app.database2.GetRecentDestinationsAction
import app.calendar.CalendarDao
import app.car.map.MapRendererCallbacks
import app.network.api.RouteSource
import app.settings5.PreferenceKeys
import dalleza.DalleZaService
import dagger.hilt.android.EntryPointAccessors
import app.strings.StringResolver
import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.models.data.calendar.AppCalendarEvent
import rge.tech.usuarios.R

/**
 * initialQuery is placed in the search field on every template build and, when not blank, is run
 * as the first query at construction; mapRenderer is passed to the route preview screen and its
 * camera is freed on resume.
 */
class CarSearchScreen(
    carContext: CarContext,
    val mapRenderer: MapRendererCallbacks,
    private val initialQuery: String,
) : Screen(carContext) {
    /**
     * Main dispatcher, so the state fields and invalidate() are touched on the main thread.
     * onPause cancels the coroutines running on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Both callbacks go to refreshSearchResults, so each character typed starts a new query and
     * cancels the one still running.
     */
    private val searchCallback =
        object : SearchTemplate.SearchCallback {
            override fun onSearchSubmitted(searchText: String) {
                refreshSearchResults(searchText)
            }

            override fun onSearchTextChanged(searchText: String) {
                refreshSearchResults(searchText)
            }
        }

    /**
     * Inner class so its callbacks can write the screen's state fields and call invalidate()
     * directly; it is registered in init and follows the screen's lifecycle.
     */
    private inner class SearchLifecycleObserver(
        private val context: CarContext,
    ) : DefaultLifecycleObserver {
        /**
         * Number of load steps finished since the last resume: recent destinations, home and work
         * together, and the calendar event make three.
         */
        private var loadCount = 0

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Skipped when the renderer reports no camera position.
            mapRenderer.getCameraPosition()?.setFreeLook()

            // Reset loadCount
            loadCount = 0

            // Safety if loading takes too long (2 seconds)
            searchJob =
                scope.launch {
                    delay(2000L)
                    // Setting the count to 3 first makes the following call reach at least 4, so
                    // the threshold is passed however many real steps finished; for example, a
                    // count of 1 becomes 3 and then 4.
                    loadCount = 3
                    onLoadStepDone()
                }

            // Recent destinations load on the IO dispatcher through launchOn rather than on scope,
            // so onPause does not cancel this load.
            launchOn(
                Dispatchers.IO,
                GetRecentDestinationsAction(
                    {
                        // Stored in favoriteDestinations and counted as one step; onGetTemplate
                        // later drops entries flagged isFavorite from this list.
                        favoriteDestinations = it
                        onLoadStepDone()
                    },
                    DestinationRepository(context), null,
                ) as suspend CoroutineScope.() -> Unit,
            )

            // Get home and work destinations
            scope.launch {
                // Home and work are read one after the other in the same coroutine and count as a
                // single step, so a missing home or work entry still completes the step with null.
                homeDestination =
                    DestinationDatabase
                        .getDatabase(context)
                        .getDestinationDao()
                        .getLatestByGroup(DestinationGroup.HOME.databaseEnum)
                workDestination =
                    DestinationDatabase
                        .getDatabase(context)
                        .getDestinationDao()
                        .getLatestByGroup(DestinationGroup.WORK.databaseEnum)
                onLoadStepDone()
            }

            val linkedCalendars = PreferenceKeys.linkedCalendars
            // Linked calendar ids are stored as strings; toIntOrNull drops non-numeric ones and
            // the set removes duplicates, so ["3","x","3"] becomes {3}.
            val nextCalendarEvent = CalendarDao.getNextEvent(context, linkedCalendars.get(context).mapNotNull { it.toIntOrNull() }.toSet())
            calendarEvent = nextCalendarEvent
            // Counted at once, since the calendar lookup runs synchronously inside onResume,
            // before the coroutine steps can report back.
            onLoadStepDone()

            // Cleared on each resume so that a route request blocked by an earlier calculation can
            // be made again after returning to this screen.
            routeCalculating = false
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Cancels the timeout, the home and work load and any running query; new coroutines
            // start only on the next resume or search.
            scope.coroutineContext.cancelChildren()
        }

        /**
         * Acts only on the first arrival at the threshold while loading is still true: it clears
         * loading, stops the timeout job held in searchJob and redraws; later calls only raise the
         * count.
         */
        private fun onLoadStepDone() {
            loadCount++
            if (loadCount >= 3) {
                if (loading) {
                    loading = false
                    searchJob?.cancel()
                    invalidate()
                }
            }
        }
    }

    /**
     * Route source obtained from the application's Hilt entry point; it supplies the query used by
     * refreshSearchResults.
     */
    private val searchRepository = EntryPointAccessors.fromApplication(carContext, RouteSource::class.java).getRoute()

    private var homeDestination: Destination? = null
    private var workDestination: Destination? = null
    private var favoriteDestinations: List<Destination>? = null
    private var calendarEvent: AppCalendarEvent? = null
    /**
     * Holds the two-second loading timeout, not a search query; it is cancelled once loading
     * completes.
     */
    private var searchJob: Job? = null
    /**
     * The running query, kept so that the next refresh can cancel it.
     */
    private var queryJob: Job? = null
    /**
     * Set while a route calculation requested from selectDestination is pending; a second
     * selection then only shows a waiting toast.
     */
    var routeCalculating = false
    /**
     * Starts true so the first template shows the loading state until the load steps or a query
     * finish.
     */
    private var loading = true
    /**
     * Text of the latest query; when it is blank, onGetTemplate adds the default entries ahead of
     * any results.
     */
    private var searchText: String = ""
    val searchResults = ArrayList<Destination>()

    init {
        val searchLifecycleObserver = SearchLifecycleObserver(carContext)
        lifecycle.addObserver(searchLifecycleObserver)
        // A blank initial query runs no search, which leaves the default list.
        if (!initialQuery.isBlank()) {
            refreshSearchResults(initialQuery)
        }
    }

    /**
     * When ReportCache.isActive, both the last known location and the destination's location are
     * needed, otherwise an error toast is shown and the method returns. Outside that state a route
     * preview screen is pushed. Except for that early return, the destination is then looked up by
     * id and saved again.
     */
    fun selectDestination(destination: Destination) {
        if (ReportCache.isActive) {
            val startLocation = LocationCache.lastLocation
            val endLocation = destination.getLocation()
            if (startLocation != null && endLocation != null) {
                // While an earlier calculation is pending, only a waiting toast is shown and no
                // new request is sent, but the lookup at the end still runs.
                if (routeCalculating) {
                    CarToast
                        .makeText(
                            carContext,
                            R.string.info_destination_route_is_waiting,
                            CarToast.LENGTH_LONG,
                        ).show()
                } else {
                    // Calculate ...
                    routeCalculating = true

                    // ... route
                    CarToast
                        .makeText(
                            carContext,
                            R.string.info_destination_route_is_calculating,
                            CarToast.LENGTH_LONG,
                        ).show()
                    // Name for the request: street when isNotNullOrEmpty holds for it, else name,
                    // else locationName; for example, an empty street and the name "Station" give
                    // "Station".
                    val streetName =
                        if (destination.street.isNotNullOrEmpty()) {
                            destination.street
                        } else if (destination.name.isNotNullOrEmpty()) {
                            destination.name
                        } else {
                            destination.locationName
                        }
                    val routeService = DalleZaService.getInstance(carContext)
                    val calculateRouteRequest =
                        CalculateRouteRequest(
                            latitudeFrom = startLocation.latitude,
                            longitudeFrom = startLocation.longitude,
                            latitudeTo = endLocation.latitude,
                            longitudeTo = endLocation.longitude,
                            routeRequestSource = RouteRequestSource.ANDROID_AUTO,
                            locationToName = streetName ?: destination.locationName,
                            bearing = if (startLocation.hasBearing()) startLocation.bearing else null,
                        )
                    calculateRouteRequest.destinationItemId = destination.destinationID.toInt()
                    calculateRouteRequest.calculateAlternatives = false
                    // The outcome goes to RouteOverviewCallback together with this screen;
                    // routeCalculating stays true here.
                    routeService.calculateRoute(
                        calculateRouteRequest,
                        RouteOverviewCallback(destination, this),
                    )
                }
            } else {
                CarToast
                    .makeText(
                        carContext,
                        R.string.error_location_unknown_aa,
                        CarToast.LENGTH_LONG,
                    ).show()
                // Returning here also skips the stored-destination lookup below.
                return
            }
        } else {
            // Otherwise show a route preview
            (carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager)
                .push(RoutePreviewScreen(carContext, destination, mapRenderer))
        }

        // Look up the stored destination by its id
        val destinationRepository = DestinationRepository(carContext)
        val destinationId = destination.destinationID
        val updateDestinationCallback: (Destination?) -> Unit = { updatedDestination ->
            updatedDestination?.let { destinationRepository.simpleSaveToDatabase(it, null) }
        }
        // The lookup runs on the IO dispatcher; a destination that is found is written back with
        // simpleSaveToDatabase, and a null result is ignored.
        launchOn(
            Dispatchers.IO,
            FindDestinationByIdAction(updateDestinationCallback, destinationRepository, destinationId, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    fun refreshSearchResults(searchText: String) {
        // Cancelling first means that normally only the newest text's job writes results.
        queryJob?.cancel()
        queryJob = scope.launch {
            this@CarSearchScreen.searchText = searchText
            this@CarSearchScreen.loading = true
            // Cleared before the request, so old results vanish while the new query is loading.
            this@CarSearchScreen.searchResults.clear()

            val searchResponse = searchRepository.getDestinationsForSearchString(searchText)
            // A failed response leaves the list empty, so the template shows the no-results
            // message.
            if (searchResponse.isSuccess) this@CarSearchScreen.searchResults.addAll(searchResponse.getOrThrow())

            // Loading is cleared and the screen redrawn whether or not the query succeeded.
            this@CarSearchScreen.loading = false
            invalidate()
        }
    }

    /**
     * Rebuilt on every invalidate() from the current fields; what it shows depends on searchText
     * and loading.
     */
    override fun onGetTemplate(): Template {
        val searchTemplateBuilder = SearchTemplate.Builder(searchCallback)
        searchTemplateBuilder.setSearchHint(StringResolver.getString(carContext, R.string.destination_search_placeholder))
        searchTemplateBuilder.setShowKeyboardByDefault(false)
        searchTemplateBuilder.setInitialSearchText(initialQuery)
        searchTemplateBuilder.setHeaderAction(Action.BACK)

        val destinations = ArrayList<Destination>()
        destinations.clear()

        val itemListBuilder = ItemList.Builder()
        itemListBuilder.setNoItemsMessage(StringResolver.getString(carContext, R.string.common_no_results))
        // Caps the visible rows at six, the calendar row included, so with a calendar event only
        // five destinations fit.
        var counter = 0
        if (searchText.isBlank()) {
            homeDestination?.let { destinations.add(it) }

            workDestination?.let { destinations.add(it) }

            // Favorites are loaded synchronously while the template is built; a non-empty result
            // adds one placeholder Destination tagged with the FAVORITES group to stand for the
            // whole list.
            val favoriteRepository = runBlocking { FavoriteDestinationsLoader(this@CarSearchScreen).load() }
            if (favoriteRepository.isNotEmpty()) destinations.add(
                Destination().apply {
                    destinationGroupEnum = DestinationGroup.FAVORITES.databaseEnum
                },
            )

            // Entries flagged isFavorite are left out here, so they are reached only through the
            // favorites entry.
            if (favoriteDestinations != null) {
                destinations.addAll(
                    favoriteDestinations!!
                        .filter { !it.isFavorite }
                        .toList(),
                )
            }

            // The calendar row goes into the list builder before the loop, so it appears first
            // even though home and work were queued earlier.
            if (calendarEvent != null) {
                val nextEvent = calendarEvent!!
                val row =
                    Row
                        .Builder()
                        .setTitle(nextEvent.getTitle(carContext))
                        .setImage(
                            StringResolver.getIcon(
                                carContext,
                                R.drawable.ic_calendar_aa,
                            ),
                        ).setOnClickListener(
                            CalendarEventNavigateListener(
                                this@CarSearchScreen,
                                nextEvent,
                            ),
                        ).build()
                itemListBuilder.addItem(row)
                counter++
            }
        }

        // Search results follow the default entries; with non-blank text they are the only
        // entries.
        searchResults.forEach { destinations.add(it) }

        for (destination in destinations) {
            // Once six rows exist the rest are skipped; the loop keeps running but adds nothing.
            if (counter < 6) {
                ++counter
                // Checks run in order, so a destination that is both home and favorite shows as
                // Home; each kind gets its own click listener.
                when {
                    destination.isHomeDestination -> {
                        val row =
                            Row
                                .Builder()
                                .setTitle(StringResolver.getString(carContext, R.string.common_home))
                                .setImage(
                                    StringResolver.getIcon(
                                        carContext,
                                        R.drawable.ic_routes_home_aa,
                                    ),
                                ).setOnClickListener(DestinationRouteListener(destination, this))
                                .build()
                        itemListBuilder.addItem(row)
                    }

                    destination.isWorkDestination -> {
                        val row =
                            Row
                                .Builder()
                                .setTitle(StringResolver.getString(carContext, R.string.common_work))
                                .setImage(
                                    StringResolver.getIcon(
                                        carContext,
                                        R.drawable.ic_routes_work_aa,
                                    ),
                                ).setOnClickListener(DestinationGoListener(destination, this))
                                .build()
                        itemListBuilder.addItem(row)
                    }

                    destination.isFavorite -> {
                        val row =
                            Row
                                .Builder()
                                .setTitle(StringResolver.getString(carContext, R.string.favorites))
                                .setImage(
                                    StringResolver.getIcon(
                                        carContext,
                                        R.drawable.ic_favorites_aa,
                                    ),
                                ).setOnClickListener(PushListScreenListener(this))
                                .build()
                        itemListBuilder.addItem(row)
                    }

                    else -> {
                        val row =
                            Row
                                .Builder()
                                .setTitle(
                                    when {
                                        // The title falls back from locationName to details to the
                                        // generic unknown text.
                                        !destination.locationName.isBlank() -> destination.locationName
                                        !destination.details.isBlank() -> destination.details
                                        else -> {
                                            StringResolver.getString(carContext, R.string.unknown)
                                        }
                                    },
                                ).setOnClickListener(
                                    DestinationContactListener(
                                        destination,
                                        this@CarSearchScreen,
                                    ),
                                ).build()
                        itemListBuilder.addItem(row)
                    }
                }
            }
        }

        // With non-blank text and at least one result, loading is cleared here even if a load step
        // of the lifecycle observer has not finished, so the results show at once.
        if (!searchText.isBlank() && destinations.isNotEmpty()) loading = false

        searchTemplateBuilder.setLoading(loading)
        // The item list is attached only when not loading, because the SearchTemplate builder
        // rejects a template that is both loading and has a list.
        if (!loading) searchTemplateBuilder.setItemList(itemListBuilder.build())

        return searchTemplateBuilder.build()
    }
}
