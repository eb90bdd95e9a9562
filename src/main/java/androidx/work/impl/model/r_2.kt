/*
 * Dispatches by kind: kind 0 forwards a string and a connection to WorkNameDao_Impl.a, kind 1
 * copies a truck profile into a MediatorLiveData, kind 2 shows or hides the HUD's primary
 * indicator view, and any other kind passes a Boolean to SettingsViewModel.onToggleChanged.
 */
package androidx.work.impl.model

import androidx.lifecycle.MediatorLiveData
import androidx.sqlite.SQLiteConnection
import app.databinding.HudBinding
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import settings.SettingsViewModel
import app.core.coroutines.ViewUtils

// Several callbacks share this class; [kind] picks the body that runs.
class r_2(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkNameDao_Impl.a(target as String, p1 as SQLiteConnection)
         1 -> {
            val data = target as MediatorLiveData<TruckVehicleProfile>
            val profile = p1 as TruckVehicleProfile?
            if (profile != null) {
               data.value = profile
            }
            return Unit
         }
         2 -> {
            val activity = target as HUDActivity
            val value = p1 as Boolean?
            val booleanValue = value!!
            ViewUtils.setVisible((activity.binding as HudBinding).indicators.primaryView, booleanValue, false)
            return Unit
         }
         else -> {
            (target as SettingsViewModel).onToggleChanged(p1 as Boolean)
            return Unit
         }
      }
   }
}
