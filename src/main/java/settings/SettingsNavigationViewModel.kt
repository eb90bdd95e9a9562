/*
 * Hilt view model that exposes NavigationUIState for the navigation screen. It combines three
 * MutableStateFlows (the Pro flag, the calendar text and the contacts text) with a base _uiState.
 * All three are computed at construction and computed again only when onLifecycleEvent receives
 * ON_RESUME. uiState is shared while it has subscribers and starts from the defaults: isPro false
 * and empty texts.
 */
package settings

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.permissions.PermissionChecker
import app.settings5.PreferenceKeys
import app.guard.ContextGuard
import rge.tech.usuarios.R
import app.settings2.PreferencesStore

@HiltViewModel
class SettingsNavigationViewModel @Inject constructor(
    application: Application,
    proStatusProvider: ContextGuard,
    settingsRepository: PreferencesStore
) : ViewModel() {

    private val application = application
    private val proStatusProvider = proStatusProvider
    private val settingsRepository = settingsRepository
    /**
     * PermissionChecker is used here as an object value, not created per instance.
     */
    private val permissionChecker = PermissionChecker

    /**
     * Acts only as the base that combine copies; all three of its fields are overwritten by the
     * other flows.
     */
    private val _uiState = MutableStateFlow(NavigationUIState())

    /**
     * Read eagerly at construction, so the first combined emission already carries real values.
     */
    private val isPro = MutableStateFlow<Boolean>(proStatusProvider.allows(application))
    private val calendarLinkText: MutableStateFlow<String> =
        MutableStateFlow<String>(getCalendarLinkText(application, proStatusProvider, permissionChecker))
    private val contactsLinkText: MutableStateFlow<String> =
        MutableStateFlow<String>(getContactLinkText(application, permissionChecker, proStatusProvider))

    /**
     * Every input is a StateFlow, so combine emits as soon as it is collected. WhileSubscribed(2)
     * keeps the upstream alive for 2 ms after the last collector leaves, and until then
     * uiState.value is the default state.
     */
    @JvmField
    val uiState: StateFlow<NavigationUIState> =
        combine(isPro, calendarLinkText, contactsLinkText, _uiState) { pro, calendar, contacts, current ->
            current.copy(isPro = pro, calendarLinkState = calendar, contactLinkText = contacts)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue = _uiState.value
        )

    /** Back on the screen (resumed), Pro and the calendar and contacts permissions are read again. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Only ON_RESUME triggers a refresh. MutableStateFlow skips emitting when the new value
        // equals the old one, so an unchanged status causes no recomposition.
        if (event != Lifecycle.Event.ON_RESUME) return
        isPro.value = proStatusProvider.allows(application)
        // Each helper calls allows again, so one resume reads Pro status three times.
        calendarLinkText.value = getCalendarLinkText(application, proStatusProvider, permissionChecker)
        contactsLinkText.value = getContactLinkText(application, permissionChecker, proStatusProvider)
    }

    /**
     * The defaults (false, "", "") are what the screen shows before the first combined emission.
     */
    data class NavigationUIState(
        val isPro: Boolean = false,
        val calendarLinkState: String = "",
        val contactLinkText: String = ""
    )

    /** A navigation setting's trailing value: its text, or the Pro label where the option needs Pro. */
    data class TrailingValue(val text: String, val isAvailable: Boolean)

    companion object {
        private fun getCalendarLinkText(
            application: Context,
            proStatusProvider: ContextGuard,
            permissionChecker: PermissionChecker
        ): String {
            // The linked calendars are read before the Pro check, even when the result will be "".
            val linkedCalendars = PreferenceKeys.linkedCalendars.getValue(application)
            val hasProAccess: Boolean = proStatusProvider.allows(application)
            return if (!hasProAccess) {
                ""
            } else {
                if (!permissionChecker.check(application, Manifest.permission.READ_CALENDAR)) {
                    application.getString(R.string.calendar_not_linked)
                } else {
                    // Exactly one linked calendar gets the singular string. Any other count, 0
                    // included, goes to the formatted string: with 3 calendars that is
                    // calendar_multiple_linked with argument 3.
                    if (linkedCalendars.size == 1) {
                        application.getString(R.string.calendar_1_linked)
                    } else {
                        application.getString(R.string.calendar_multiple_linked, linkedCalendars.size)
                    }
                }
            }
        }

        private fun getContactLinkText(
            application: Context,
            permissionChecker: PermissionChecker,
            proStatusProvider: ContextGuard
        ): String {
            val hasProAccess: Boolean = proStatusProvider.allows(application)
            return if (!hasProAccess) {
                ""
            } else {
                // With the permission granted, the contacts text is always the plain linked string
                // and depends on no count.
                if (!permissionChecker.check(application, Manifest.permission.READ_CONTACTS)) {
                    application.getString(R.string.contacts_not_linked)
                } else {
                    application.getString(R.string.linked)
                }
            }
        }
    }
}
