package settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appconfig.AppComponent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pro.ProStatusProvider

@HiltViewModel
class MapViewSettingsViewModel @Inject constructor(
    private val application: Application,
    private val proStatusProvider: ProStatusProvider,
    private val purchaseService: AppComponent
) : ViewModel() {

    /**
     * Each flag is read once, when the view model is created. Nothing in this class writes these
     * flows afterwards, so changes made elsewhere do not show here until a new instance is
     * created.
     */
    private val isProState = MutableStateFlow(proStatusProvider.isPro(application))
    private val isRouteInfoEnabled = MutableStateFlow(purchaseService.isRouteInformationEnabled(application))
    private val isAlwaysNorthEnabled = MutableStateFlow(purchaseService.isAlwaysNorthEnabled(application))
    private val isAutomaticZoomEnabled = MutableStateFlow(purchaseService.isAutomaticZoomEnabled(application))
    private val baseState = MutableStateFlow(MapViewUIState())

    /**
     * Every emission copies baseState and lays the four flags over it. The flags always win over
     * the defaults in MapViewUIState.
     */
    val uiState = combine(
        isProState,
        isRouteInfoEnabled,
        isAlwaysNorthEnabled,
        isAutomaticZoomEnabled,
        baseState
    ) { pro, routeInformation, alwaysNorth, automaticZoom, state ->
        state.copy(
            isPro = pro,
            isRouteInformationEnabled = routeInformation,
            isAlwaysNorthEnabled = alwaysNorth,
            isAutomaticZoomEnabled = automaticZoom
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        initialValue = baseState.value
    )

    /**
     * Defaults: automatic zoom is on and everything else is off.
     */
    data class MapViewUIState(
        val isPro: Boolean = false,
        val isRouteInformationEnabled: Boolean = false,
        val isAlwaysNorthEnabled: Boolean = false,
        val isAutomaticZoomEnabled: Boolean = true
    )
}
