/*
 * Function object whose mode selects one of two handlers, with target and payload cast differently
 * for each. Mode 0 reacts to a swipe-to-dismiss value for one license plate row, while any other
 * mode carries out an exit-dialog action against a MainViewModel and a CoroutineScope. A target,
 * payload or argument of the wrong type throws ClassCastException at its cast.
 */
package app.checkout

import android.content.Intent
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsLogger
import app.feature.payment.LicensePlateViewModel.LicensePlateItem as LicensePlateData
import app.main.ui.saveExitDialogPreference
import exit.ExitAction.CloseAppAction
import exit.ExitAction.DismissAction
import exit.ExitAction.DontShowAgainAction
import exit.ExitAction
import exit.ExitAction.StopRouteAction
import exit.StopRouteCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.services.base.TalririxBaseService
import rge.tech.usuarios.R

class SwipeAndActionLambda(val mode: Int, val target: Any, val payload: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> { // target = delete callback, payload = LicensePlateData
    
            val onDelete = target as (LicensePlateData) -> Unit
            val item = payload as LicensePlateData
            // A swipe in either direction deletes the same way.
            when (p1 as SwipeToDismissBoxValue) {
    
                SwipeToDismissBoxValue.StartToEnd,
                SwipeToDismissBoxValue.EndToStart -> {
                    onDelete(item)
                    // Returns false even after deleting, so a caller using this as a confirm check
                    // rejects the dismissed state.
                    false
                }
    
                SwipeToDismissBoxValue.Settled -> false
    
            }
        }
    
        else -> { // target = MainViewModel, payload = CoroutineScope
    
            val vm = target as MainViewModel
            val scope = payload as CoroutineScope
            when (val action = p1 as ExitAction) {
    
                is DismissAction -> {
                    vm.exitDialogVisible.value = false
                }
                is DontShowAgainAction -> {
                    // Stores the inverse of dontShowAgain, launched in viewModelScope, which is
                    // tied to the view model's lifetime.
                    vm.viewModelScope.launch { saveExitDialogPreference(vm, !action.dontShowAgain) }
                }
                is CloseAppAction -> {
    
                    val app = vm.context
    
                    // Log the analytics event
                    val analytics = AnalyticsLogger
                    analytics.logEventWithParams(app, "app_closed", StringParam("Closed_by", "Exit dialog"))
    
                    // The flag is cleared before the broadcast, so the service already reads as
                    // stopped when receivers handle it.
                    TalririxBaseService.isRunning = false
    
                    // Close the app via broadcast
                    val localizedContext = app.applicationContext
    
                    // The intent action is read from a string resource, so a receiver must
                    // register that same string to close the app.
                    localizedContext.sendBroadcast(
                        Intent(localizedContext.getString(R.string.intent_close_app))
                    )
                }
                is StopRouteAction -> {
    
                    // Runs in the passed scope, unlike the preference save, so cancelling that
                    // scope cancels the stop.
                    scope.launch { StopRouteCoroutine(vm).run() }
    
                }
            }
            // Every exit action yields Unit, whichever branch ran.
            Unit
        }
    }
}
