/*
 * Dispatches by kind: kind 0 forwards to WorkSpecDao_Impl.O, kind 1 mirrors a RouteEvent into
 * ActivityEvents, kind 2 stores a RatingState into a MutableState, kind 3 writes one speed into
 * both HUD speed labels, and any other kind passes a Boolean to SettingsViewModel.onToggleChanged.
 */
package androidx.work.impl.model

import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection
import app.databinding.HudBinding
import app.navigation2.ActivityEvents
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import app.rating.RatingState
import settings.SettingsViewModel

// Several callbacks share this class; [kind] picks the body that runs.
class z(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkSpecDao_Impl.O(target as String, p1 as SQLiteConnection)
         1 -> {
            val activityEvents = target as ActivityEvents
            val event = p1 as RouteEvent
            // The stored route is cleared only when the event carries no route; a non-null route
            // is not copied here, while routeState is replaced on every event.
            if (event.talririxRoute == null) {
               activityEvents.route.value = null
            }
            activityEvents.routeState.value = event.routeState
            return Unit
         }
         2 -> {
            val state = target as MutableState<RatingState>
            val newState = p1 as RatingState
            state.value = newState
            return Unit
         }
         3 -> {
            val activity = target as HUDActivity
            val integer = p1 as Int?
            val binding = activity.binding as HudBinding
            // A null speed shows "-" in both labels; a speed of 87 shows "87" in both.
            binding.primarySpeed.valueText.text = integer?.toString() ?: "-"
            binding.secondarySpeed.valueText.text = integer?.toString() ?: "-"
            return Unit
         }
         else -> {
            (target as SettingsViewModel).onToggleChanged(p1 as Boolean)
            return Unit
         }
      }
   }
}
