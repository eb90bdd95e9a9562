/*
 * Reacts to a contacts permission request in three steps: a granted permission sets the UI state
 * to Granted, a rationale hint sets ShowRationale, and otherwise READ_CONTACTS is requested with a
 * callback holding the view model.
 */
package settings

import android.Manifest
import android.app.Activity
import app.permissions.PermissionChecker
import constants.ContactsLinkedCallback
import constants.ContactsViewModel

class ContactsPermissionAction(
    private val model: ContactsViewModel,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        if (model.hasContactsPermission(activity)) {
            model.mutableUiState.value =
                model.mutableUiState.value.copy(state = ContactsViewModel.ContactsState.Granted)
            return
        }

        // Asked only once the permission is known to be missing, and each earlier branch ends with
        // return.
        val shouldShow = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)

        val flow = model.mutableUiState

        if (shouldShow) {
            flow.value = flow.value.copy(state = ContactsViewModel.ContactsState.ShowRationale)
            return
        }

        PermissionChecker.request(
            activity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            ContactsLinkedCallback(model)
        )
    }
}
