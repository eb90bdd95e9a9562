package constants

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import app.permissions.PermissionChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.fmcore.data.databases.DestinationRepository

@HiltViewModel
class ContactsViewModel @Inject constructor(
    val application: Application,
    val database: DestinationRepository
) : ViewModel() {

    private val permissionChecker = PermissionChecker

    /**
     * Starts as LinkedEvent when contacts permission is already granted, so the screen shows
     * linked without asking again.
     */
    val mutableUiState: MutableStateFlow<ContactsUIState> = MutableStateFlow(
        ContactsUIState(
            if (hasContactsPermission(application)) {
                ContactsState.LinkedEvent
            } else {
                ContactsState.Unlinked
            }
        )
    )

    /**
     * Read-only view for observers; changes go through mutableUiState, as the permission callback
     * does.
     */
    val uiState: StateFlow<ContactsUIState> = mutableUiState.asStateFlow()

    /**
     * Only READ_CONTACTS decides whether contacts count as linked.
     */
    fun hasContactsPermission(context: Context): Boolean {
        return permissionChecker.check(context, Manifest.permission.READ_CONTACTS)
    }

    val context: Context get() = application

    /** Reads the phone's contacts into the destinations again. */
    suspend fun syncContacts() = database.syncContacts()

    /** The dialog was answered: nothing is asked until the button is pressed again. */
    fun onDenied() {
        mutableUiState.value = mutableUiState.value.copy(state = ContactsState.Idle)
    }

    data class ContactsUIState(
        val state: ContactsState
    )

    sealed class ContactsState {
        object Idle : ContactsState()
        object LinkedEvent : ContactsState()
        object Unlinked : ContactsState()
        object Loading : ContactsState()
        /** The link button was pressed while contacts are linked: the unlink dialog shows. */
        object Granted : ContactsState()
        /** Access was denied before: the dialog that leads to the system settings shows. */
        object ShowRationale : ContactsState()
    }
}
