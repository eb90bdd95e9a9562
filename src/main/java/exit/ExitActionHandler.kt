/*
 * Turns each action from the exit sheet into its side effect; an ExitActionHandler is passed as
 * the sheet's action callback, so the sheet calls invoke once per user choice. Every branch reads
 * its collaborators from viewModel.deps at the moment it runs. The dismissal check runs on the
 * scope given to the constructor. The don't-show-again preference is written on the view model's
 * own scope, which lives as long as the view model.
 */
package exit

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.ProAccountState
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.EtaStatusEnum
import nl.talririx.services.base.TalririxBaseService
import rge.tech.usuarios.R
import dalleza.DalleZaService
import app.analytics2.logEventWithParams

class ExitActionHandler(
    private val viewModel: ExitViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ProAccountState
) : (ExitAction) -> Unit {
    override fun invoke(action: ExitAction) {
        val deps = viewModel.deps
        when (action) {
                 is ExitAction.CloseAppAction -> {
                     val context = deps.context
                     context.logEventWithParams(
                         "app_closed",
                         StringParam("Closed_by", "Exit dialog")
                     )
                     // Cleared before the broadcast goes out, so anything reacting to it already
                     // sees the flag off.
                     TalririxBaseService.keepRunning = false
                     context.sendBroadcast(Intent(context.getString(R.string.intent_close_app)))
                 }

                 is ExitAction.DismissAction -> {
                     scope.launch { ExitLocationCheckCoroutine(sheetState).run() }
                 }

                 is ExitAction.DontShowAgainAction-> {
                     viewModel.viewModelScope.launch { SaveExitPreference(viewModel, action.dontShowAgain).run() }
                 }

                 is ExitAction.StopRouteAction-> {
                     with(deps.analytics) {
                         DalleZaService.getInstance(context).stopRoute(false)

                         // Stop Eta
                         deps.navigator.apply {
                             // Sharing is stopped as aborted only when it is active, but shareId
                             // and url are cleared either way.
                             if (isSharing) stopSharing(EtaStatusEnum.ABORTED)
                             shareId = null
                             url = null
                         }.sharingManager.run {
                             onDismiss = null
                         }
                     }
                 }
             }
    }
}
