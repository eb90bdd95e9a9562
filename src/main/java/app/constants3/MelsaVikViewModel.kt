/*
 * Turns route-suggestion callbacks from MelsaVikRouteManager into one stream of UiEvent values
 * that the UI collects through eventFlow. Actions such as LocationObserver and
 * ShowSuggestionAction use its application, preferences, disposables and routeSuggester, and send
 * into events. When a calculation starts, a delayed job announces it and arms a failure timeout. A
 * found route cancels both, then posts the route with its road names. The start and found
 * callbacks do nothing when DalleZaService already has a current route.
 */
package app.constants3

import android.app.Application
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.coroutines.getLocalizedContext
import app.eventbus.SubscriptionManager
import app.melsavik.MelsaVikRouteManager
import app.melsavik.MelsaVikRouteManager.MelsaVikListener
import app.settings2.PreferencesStore
import app.settings5.RoadNameGrouper
import data.routes.fm.TalririxRoute
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.destinations.Destination
import dalleza.DalleZaService

class MelsaVikViewModel @Inject constructor(
    val application: Application,
    val preferences: PreferencesStore
) : ViewModel(), MelsaVikListener {

    val disposables = SubscriptionManager()

    /**
     * The default capacity is rendezvous, so each send suspends until a collector of eventFlow
     * takes the event. receiveAsFlow hands each event to a single collector.
     */
    val events = Channel<UiEvent>()
    val eventFlow = events.receiveAsFlow()

    val routeSuggester: MelsaVikRouteManager = MelsaVikRouteManager(application.getLocalizedContext())
    /**
     * This job is a child of calculationJob, so cancelling calculationJob cancels it too.
     */
    var timeoutJob: Job? = null
    var calculationJob: Job? = null

    override fun onCleared() {
        disposables.clear()
        routeSuggester.disposables.clear()
        // Nulling the listener means the route manager holds no reference to this cleared view
        // model.
        routeSuggester.listener = null
        super.onCleared()
    }

    override fun onDestinationFound(name: String, destination: Destination) {
        viewModelScope.launch {
            events.send(UiEvent.DestinationFound(name, destination))
        }
    }

    override fun onRouteCalculationStarted() {
        // For example, if no route arrives, RouteCalculationStarted goes out after 3 s and
        // MelsaVikFailed after at least 18 s.
        calculationJob = viewModelScope.launch {
            delay(3000)
            if (DalleZaService.holder.getInstance(application).currentRoute() != null)
                return@launch

            events.send(UiEvent.RouteCalculationStarted)
            // Report a failure when no route arrives in time
            timeoutJob = launch {
                delay(15000)
                events.send(UiEvent.MelsaVikFailed)
            }
        }
    }

    override fun onRouteFound(route: TalririxRoute) {
        viewModelScope.launch {

            if (DalleZaService.holder.getInstance(application).currentRoute() != null)
                return@launch


            // Cancelling both jobs stops a pending start announcement and the 15 s failure timeout
            // from firing once the route is known.
            calculationJob?.cancel()
            timeoutJob?.cancel()
            events.send(UiEvent.RouteCalculationStarted)

            val names = withContext(Dispatchers.Default) {
                RoadNameGrouper.pickRoadNames(route.loadHmps(application))
            }

            // Names are joined with a comma and a space, so A1 and N7 become "A1, N7".
            events.send(UiEvent.MelsaVikReady(route, names.joinToString(", ")))
        }
    }

    override fun onMelsaVikFailed() {
        viewModelScope.launch {
            events.send(UiEvent.MelsaVikFailed)
        }
    }

    /** Looks for a route suggestion from location (ShowSuggestionAction); the callbacks above report it. */
    suspend fun fetchMelsaVik(location: Location) {
        ShowSuggestionAction(this, location).invoke()
    }

    sealed class UiEvent {
        class DestinationFound(name: String, val destination: Destination) : UiEvent()
        data class LocationFound(val location: Location) : UiEvent()
        data object RouteCalculationStarted : UiEvent()
        data class MelsaVikReady(val route: TalririxRoute, val viaString: String) : UiEvent()
        data object MelsaVikFailed : UiEvent()
    }
}
