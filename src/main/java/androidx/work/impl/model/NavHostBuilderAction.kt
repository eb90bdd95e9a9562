/*
 * Selects one of five callbacks by `kind`. Kind 0 returns WorkSpecDao_Impl.e for a string and a
 * connection. Kind 1 registers the parking history list and details screens on a navigation graph.
 * Kind 2 starts a download when it receives 0. Kind 3 updates the HUD container's visibility. The
 * fallback maps a selected audio-output label to an AudioOutputType and stores whether it is HSP.
 */
package androidx.work.impl.model

import androidx.compose.foundation.text.d4_2
import androidx.compose.material3.x1_2
import androidx.compose.ui.graphics.colorspace.c_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.internal.a_2
import androidx.sqlite.SQLiteConnection
import animation.NavPopExitTransition
import app.databinding.HudBinding
import nl.talririx.parking.domain.navigation.ParkingHistoryDestinations
import app.model.options.AudioOutputType
import parkinghistory.DetailsEnterTransition
import parkinghistory.DetailsPopEnterTransition
import app.parking.ui.ParkingDetailsDestination
import app.parking.ui.ParkingHistoryScreenContent
import parkinghistory.ParkingHistoryTransition
import app.settings5.AppPreferences
import composables.settings.sound.SoundViewModel
import elbenia.ElbeNiaViewModel
import transition.NavExitTransition
import app.core.coroutines.ViewUtils
import util.getLocalizedContext

class NavHostBuilderAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return WorkSpecDao_Impl.e(target as String, p1 as SQLiteConnection)
            1 -> {
                val controller = target as NavHostController
                val builder = p1 as NavGraphBuilder
                // Both content lambdas capture the same controller, so each screen navigates
                // through the host that built the graph. Each destination gets its own enter,
                // exit, pop-enter and pop-exit transition objects.
                builder.composable<ParkingHistoryDestinations.List>(
                    enterTransition = ParkingHistoryTransition(0),
                    exitTransition = NavExitTransition(1),
                    popEnterTransition = d4_2(2),
                    popExitTransition = NavPopExitTransition(1),
                ) {
                    ParkingHistoryScreenContent(controller)
                }
                builder.composable<ParkingHistoryDestinations.Details>(
                    enterTransition = DetailsEnterTransition(),
                    exitTransition = x1_2(2),
                    popEnterTransition = DetailsPopEnterTransition(),
                    popExitTransition = a_2(2),
                ) {
                    ParkingDetailsDestination(controller)
                }
                return Unit
            }
            2 -> {
                val elbeNia = target as ElbeNiaViewModel
                // Only the value 0 triggers the download, and any other Int is ignored. The cast
                // throws if the argument is not an Int.
                if (p1 as Int == 0) {
                    elbeNia.downloadElbeNia()
                }
                return Unit
            }
            3 -> {
                val binding = target as HudBinding
                val isInvisible = p1 as Boolean
                // The received flag is passed unchanged as the visibility argument for the
                // binding's container, with false as the last argument.
                ViewUtils.updateVisibility(binding.container, isInvisible, false)
                return Unit
            }
            else -> {
                val soundViewModel = target as SoundViewModel
                val selectedItem = p1 as String
                // Matches the label by comparing it with each type's localized text, so the label
                // must come from the same localized strings. A label that matches no type falls
                // back to HSP.
                val soundOutput = AudioOutputType.values().find {
                    soundViewModel.application.getLocalizedContext().getString(it.textRes) == selectedItem
                } ?: AudioOutputType.HSP
                // The stored flag is true only when the resolved output is HSP. The same Boolean
                // is then passed, together with forcePhoneSpeakerState, to c_2.a.
                AppPreferences.putBooleanPref(
                    soundViewModel.application,
                    AppPreferences.HSP_ENABLED,
                    soundOutput == AudioOutputType.HSP
                )
                c_2.a(soundOutput == AudioOutputType.HSP, soundViewModel.forcePhoneSpeakerState, null)
                return Unit
            }
        }
    }
}
