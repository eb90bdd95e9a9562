/*
 * Builds the route information settings screen state from two booleans read once from the
 * application at construction: whether the ContextGuard allows it, and whether reports-ahead is
 * on. uiState combines them into one RouteInformationUiState. It runs only while collected, for up
 * to 2 seconds after the last collector leaves. Writes to the public isRouteInformationEnabled
 * flow reach uiState through the combine.
 */
package settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guard.DriveFeatures
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.guard.ContextGuard

class RouteInformationViewModel @Inject constructor(
    @JvmField val application: Application,
    private val proStatusProvider: ContextGuard,
    features: DriveFeatures,
) : ViewModel() {

    private val isPro = MutableStateFlow(proStatusProvider.allows(application))
    @JvmField val isRouteInformationEnabled = MutableStateFlow(features.isReportsAheadEnabled(application))
    /**
     * Only supplies uiState's value before the first combine, so collectors first see both flags
     * false.
     */
    private val initialUiState = MutableStateFlow(RouteInformationUiState())

    val uiState: StateFlow<RouteInformationUiState> = combine(
        isPro,
        isRouteInformationEnabled,
    ) { pro, routeInformationEnabled ->
        RouteInformationUiState(pro, routeInformationEnabled)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000L),
        initialValue = initialUiState.value,
    )

    data class RouteInformationUiState(
        @JvmField
        val isPro: Boolean = false,
        val isRouteInformationEnabled: Boolean = false,
    )
}
