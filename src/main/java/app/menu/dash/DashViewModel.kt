package app.menu.dash

import android.app.Application
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.PreferencesStore
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the dash screen flags as a flow, which starts with all three set to false (the Kotlin
 * form of DashViewModel.java, so that the screen can call [updateUI] and the state's copy).
 */
@Stable
class DashViewModel @Inject constructor(
    @JvmField val application: Application,
    @JvmField val repository: PreferencesStore,
) : ViewModel() {

    data class DashState(
        @JvmField val parkingActive: Boolean = false,
        @JvmField val tripHistoryActive: Boolean = false,
        @JvmField val dashIsTripHistoryDevice: Boolean = false,
    )

    // stateFlow must be assigned first because state is built from it.
    @JvmField val stateFlow: MutableStateFlow<DashState> = MutableStateFlow(DashState(false, false, false))
    @JvmField val state: StateFlow<DashState> = stateFlow.asStateFlow()

    init {
        // viewModelScope is cancelled when this view model is cleared.
        updateUI()
    }

    /** Re-reads the account and trip settings into [state]. */
    fun updateUI() {
        viewModelScope.launch(block = UpdateUiCoroutine(this, null))
    }

    /** The switch's new value is not used: the stored flag is flipped. */
    @Suppress("UNUSED_PARAMETER")
    fun allWarningsToggled(checked: Boolean) {
        viewModelScope.launch(block = ToggleAllWarningsCoroutine(this, null))
    }

    /** The switch's new value is not used: the stored flag is flipped. */
    @Suppress("UNUSED_PARAMETER")
    fun autostartToggled(checked: Boolean) {
        viewModelScope.launch(block = ToggleAutostartCoroutine(this, null))
    }
}

/** Runs [updateUI] for the view model (the Java callers hand it to launch with a null continuation). */
class UpdateUiCoroutine(
    private val viewModel: DashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateUI(viewModel)
}

/** Runs [toggleAllWarnings] for the view model. */
class ToggleAllWarningsCoroutine(
    private val viewModel: DashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleAllWarnings(viewModel)
}

/** Runs [toggleAutostart] for the view model. */
class ToggleAutostartCoroutine(
    private val viewModel: DashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleAutostart(viewModel)
}

/** Hands the parking request to the main screen and closes the dash screen (the parking row's click). */
class DashContextJob(
    private val context: android.content.Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ParkingEntryFinisher(context).finish()
}
