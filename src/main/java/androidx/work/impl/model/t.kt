/*
 * Dispatches by kind to five bodies: kinds 0 and 1 return the result of WorkProgressDao_Impl.a and
 * EventsAheadService.handleLocation, kind 2 shows or hides the HUD's secondary indicator view,
 * kind 3 passes a Boolean to SettingsViewModel.onToggleChanged, and any other kind ignores p1 and
 * starts ToggleAutostartCoroutine in the dash view model's scope.
 */
package androidx.work.impl.model

import android.location.Location
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.menu.dash.DashViewModel
import app.menu.dash.ToggleAutostartCoroutine
import app.databinding.HudBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import settings.SettingsViewModel
import app.core.coroutines.ViewUtils

// Several callbacks share this class; [kind] picks the body that runs.
class t(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkProgressDao_Impl.a(target as String, p1 as SQLiteConnection)
         1 -> return EventsAheadService.handleLocation(target as EventsAheadService, p1 as Location)
         2 -> {
            val activity = target as HUDActivity
            val value = p1 as Boolean?
            val booleanValue = value!!
            ViewUtils.setVisible((activity.binding as HudBinding).indicators.secondaryView, booleanValue, false)
            return Unit
         }
         3 -> {
            (target as SettingsViewModel).onToggleChanged(p1 as Boolean)
            return Unit
         }
         else -> {
            val dashViewModel = target as DashViewModel
            // launch returns at once, so Unit is returned before the toggle finishes; the
            // coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
            dashViewModel.viewModelScope.launch(
               block = ToggleAutostartCoroutine(dashViewModel, null) as suspend CoroutineScope.() -> Unit
            )
            return Unit
         }
      }
   }
}
