/*
 * Turns MelsaVikViewModel UI events into main view model state. DestinationFound stores the route
 * destination. LocationFound publishes a Loading state and starts a fetch. MelsaVikReady stores
 * the route and publishes RouteFound. MelsaVikFailed publishes NoRouteFound or clears the
 * suggestion. Every isHome flag compares the stored route destination's group with HOME's
 * databaseEnum, so an earlier DestinationFound decides it. Events matching no branch are ignored.
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import app.constants3.MelsaVikViewModel
import app.compose.melsavik.MelsaVikState
import app.core.coroutines.formatRemainingTime
import app.core.coroutines.getLocalizedContext
import app.util3.RouteHelper
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmx.activities.main.MainActivity
import notification.permission.destinationLabel
import rge.tech.usuarios.R

class MelsaVikCollector(private val mainActivity: MainActivity) {

    fun emit(event: MelsaVikViewModel.UiEvent) {
        when {
            // This branch matches by equality, while the other three match by type.
            event == MelsaVikViewModel.UiEvent.MelsaVikFailed -> {
                val dest = mainActivity.getMainViewModel().getRouteDestination()
                if (dest != null) {
                    val viewModel = mainActivity.getMainViewModel()
                    viewModel.updateState(
                        MelsaVikState.NoRouteFound(
                            dest.destinationGroupEnum == DestinationGroup.HOME.databaseEnum,
                            getLocalizedContext(mainActivity)
                                .getString(
                                    R.string.route_to,
                                    destinationLabel(dest, mainActivity),
                                )
                        )
                    )
                } else {
                    // With no stored destination there is no label for the failure text, so the
                    // suggestion is cleared.
                    mainActivity.getMainViewModel().clearSuggestion()
                }
            }

            event is MelsaVikViewModel.UiEvent.DestinationFound -> {
                mainActivity.getMainViewModel().setRouteDestination(event.destination)
            }

            event is MelsaVikViewModel.UiEvent.LocationFound -> {
                val viewModel = mainActivity.getMainViewModel()
                // A null destination makes the safe call yield null, which differs from HOME's
                // databaseEnum, so Loading gets isHome false.
                viewModel.updateState(
                    MelsaVikState.Loading(
                        viewModel.getRouteDestination()
                            ?.destinationGroupEnum == DestinationGroup.HOME.databaseEnum
                    )
                )

                val melsaVikViewModel = mainActivity.melsaVikViewModel
                val currentLocation = event.location
                // The fetch is launched in melsaVikViewModel's own scope, so it outlives this call
                // and ends with that view model.
                melsaVikViewModel.viewModelScope.launch {
                    melsaVikViewModel.fetchMelsaVik(currentLocation)
                }
            }

            event is MelsaVikViewModel.UiEvent.MelsaVikReady -> {
                val mainViewModel = mainActivity.getMainViewModel()
                // The route is stored before the RouteFound state is built from the same event.
                mainViewModel.setCurrentRoute(event.route)
                val viewModel = mainActivity
                val dest = mainViewModel.getRouteDestination()
                // With no destination, isHome is false and the label argument is empty.
                mainViewModel.updateState(
                    MelsaVikState.RouteFound(
                        isHome = dest != null && dest.destinationGroupEnum == DestinationGroup.HOME.databaseEnum,
                        viaString = event.viaString,
                        routeDuration = formatRemainingTime(
                            viewModel,
                            event.route
                        ),
                        delayColor = RouteHelper.toDelayInfo(viewModel, event.route).delayColor,
                        titleText = getLocalizedContext(mainActivity).getString(
                            R.string.route_suggestion_to,
                            dest?.let { destinationLabel(it, viewModel) } ?: ""
                        ))
                )
            }
        }
    }
}
