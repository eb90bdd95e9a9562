package permissions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.maplibre.android.location.permissions.PermissionsManager

/** Whether the main screen has to ask for the location permission. */
@HiltViewModel
class LocationPermissionViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    private val mutablePromptState = MutableStateFlow(PromptState.HIDE)
    val promptState: StateFlow<PromptState> = mutablePromptState

    /** Shows the prompt while fine or coarse location is not granted, and hides it once it is. */
    fun check() {
        mutablePromptState.value =
            if (PermissionsManager.areLocationPermissionsGranted(getApplication())) PromptState.HIDE else PromptState.SHOW
    }

    fun dismiss() {
        mutablePromptState.value = PromptState.HIDE
    }
}
