/*
 * Serves as the callback for activity results started during onboarding, picking its flow by kind.
 * It recovers the real types of its loosely typed arguments by casting them. If an argument does
 * not match the type its branch expects, the cast throws ClassCastException.
 */
package onboarding

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.analytics2.AnalyticsLogger
import app.core.coroutines.launchTask
import app.ui.dialogs.ConfirmationDialogViewModel
import constants.ContactsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// kind selects the result flow: 0 = pro purchase, otherwise contacts permission
internal class OnboardingResultHandler(
    private val payload: Any?,
    private val context: Context,
    private val viewModel: ViewModel,
    private val navigator: Any?,
    private val kind: Int,
) : (ActivityResult) -> Unit {
    @OptIn(DelicateCoroutinesApi::class)
    override fun invoke(result: ActivityResult) {
        when (kind) {
            0 -> {
                val activity = payload as AppCompatActivity?
                val viewModel = viewModel as OnboardingViewModel
                @Suppress("UNCHECKED_CAST")
                val backStack = navigator as NavBackStack<NavKey>
                if (result.resultCode == Activity.RESULT_OK) {
                    // GlobalScope keeps onProActivated running even after the composable that
                    // created this handler has left composition. Any result code other than
                    // RESULT_OK is ignored.
                    GlobalScope.launchTask {
                        viewModel.onProActivated(activity, context, backStack)
                    }
                }

            }

            else -> {
                val contactsViewModel = payload as ContactsViewModel
                val activity = context as Activity
                val dialogViewModel = viewModel as ConfirmationDialogViewModel
                val scope = navigator as CoroutineScope
                // This branch never reads the result code; instead it asks the view model whether
                // the permission is now held. It emits LinkedEvent only in that case. It hides the
                // dialog and starts a contacts sync whether or not the permission was granted.
                if (contactsViewModel.hasContactsPermission(activity)) {
                    AnalyticsLogger.logEventSimple(contactsViewModel.application, "contacts_linked")
                    contactsViewModel.mutableUiState.value = contactsViewModel.mutableUiState.value.copy(
                        ContactsViewModel.ContactsState.LinkedEvent
                    )
                }
                dialogViewModel.hideDialog()
                scope.launch {
                    contactsViewModel.syncContacts()
                }
            }
        }

    }
}
