package location

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.progress.PrefKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The user's marker on the map and the location events the main screen reacts to. */
@HiltViewModel
class LocationViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    sealed class Event {
        /** The location permission is missing; the screen asks for it. */
        object PermissionRequired : Event()
    }

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 4)
    val events: SharedFlow<Event> = mutableEvents

    /** The name of the stored user pin (UserPin), or null before it is loaded. */
    val marker = MutableStateFlow<String?>(null)
    val markerState: StateFlow<String?> = marker

    fun requestPermission() {
        mutableEvents.tryEmit(Event.PermissionRequired)
    }

    /** Reads the stored user pin off the main thread. */
    suspend fun loadStoredMarker() {
        marker.value = withContext(Dispatchers.IO) {
            PrefKeys.currentUserPin.getString(getApplication()) ?: "DEFAULT_USER_PIN_WHITE"
        }
    }
}
