/*
 * Permission-result callback: when access is granted it logs a contacts_linked analytics event and
 * sets the view model's UI state to LinkedEvent, and a denial changes nothing.
 */
package constants

import app.analytics2.AnalyticsLogger

internal class ContactsLinkedCallback(
    private val viewModel: ContactsViewModel
) : (String, Boolean) -> Unit {

    override fun invoke(permission: String, isGranted: Boolean) {
        if (isGranted) {
            AnalyticsLogger.logEventSimple(viewModel.application, "contacts_linked")

            viewModel.mutableUiState.value =
                viewModel.mutableUiState.value.copy(state = ContactsViewModel.ContactsState.LinkedEvent)
        }
    }
}
