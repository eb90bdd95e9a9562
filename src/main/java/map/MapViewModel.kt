/*
 * Holds the map's chosen destination and a state describing its address. Setting a destination
 * publishes it first. The state then becomes idle for null, or loading while an address lookup
 * runs on the IO dispatcher. After the lookup the state becomes ready with street and city, or
 * unknown with only the position. Two preference flows for the traffic bars are exposed as they
 * are.
 */
package map

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import app.core.coroutines.launchOn
import app.settings5.PreferenceKeys
import app.settings5.AutoStartHelper
import app.location3.toLocation
import geocoding.addressLookup
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.talririx.fmcore.managers.test.TestManager
import app.preferences.ext.AppPreferences

class MapViewModel @Inject constructor(
    private val application: Application,
    preferenceRepository: AppPreferences,
) : ViewModel() {

    /**
     * States that consumers observe through stateFlow: idle with no destination, loading during
     * the lookup, ready with address lines, and unknown when no address was found.
     */
    sealed class MapState {
        object LoadingState : MapState()
        data class ReadyState(@JvmField val streetName:String, @JvmField val cityName: String?, @JvmField val location: LatLng) : MapState()
        data class UnknownState(@JvmField val location: LatLng) : MapState()
        object IdleState : MapState()
    }

    val showSpeedCameras = preferenceRepository.showLegacyTrafficBar.flow()
    val showTrafficSigns = preferenceRepository.showTrafficBar.flow()

    private val state = MutableStateFlow<MapState>(MapState.IdleState)
    @JvmField
    val stateFlow: StateFlow<MapState> = state

    private val destination = MutableStateFlow<LatLng?>(null)
    val destinationFlow: StateFlow<LatLng?> = destination

    fun updateDestination(lng: LatLng?) {

        // With the test manager enabled on an employee account, changing from one non-null
        // destination to a different non-null one starts a test drive from the old point to the
        // new one.
        if(PreferenceKeys.testManager.isEnabled(application)) {
            if(AutoStartHelper.isEmployeeAccount(application) && destination.value != null)
                destination.value?.let { vo ->
                    lng?.let { vm ->
                        if(vo != vm)
                            TestManager.driveTestRoute(
                                application,
                                vo.latitude,
                                vo.longitude,
                                vm.latitude,
                                vm.longitude,
                            )
                    }
                }
        }

        // The destination is published before the lookup, so destinationFlow is current even while
        // the address is still loading.
        destination.value = lng

        val location = lng?.toLocation()

        if (location == null) {
            state.value = MapState.IdleState
        } else {
            state.value = MapState.LoadingState
            launchOn(Dispatchers.IO, addressLookup(application, location) { address  ->
                if (address != null) {
                    val streetName = address.getAddressLine(0)
                    // The second address line is taken as the city; if it is absent, the feature
                    // name is used instead.
                    val cityName = address.getAddressLine(1) ?: address.featureName
                    state.value = MapState.ReadyState(
                        streetName,
                        cityName,
                        LatLng(location.latitude, location.longitude),
                    )
                } else {
                    state.value = MapState.UnknownState(LatLng(location.latitude, location.longitude))
                }
            })
        }
    }

}
