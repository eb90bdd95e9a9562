/*
 * Routes one argument to one of four bodies chosen by kind: kind 0 forwards a string and a
 * connection to WorkNameDao_Impl.b and returns its result, kind 1 copies a motorcycle profile into
 * a MediatorLiveData, kind 2 passes a Boolean to HUDActivity.handleToggle, and any other kind
 * passes it to SettingsViewModel.onToggleChanged.
 */
package androidx.work.impl.model

import androidx.lifecycle.MediatorLiveData
import androidx.sqlite.SQLiteConnection
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import settings.SettingsViewModel

// Several callbacks share this class; [kind] picks the body that runs.
class q(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
   override operator fun invoke(p1: Any?): Any? {
      when (kind) {
         0 -> return WorkNameDao_Impl.b(target as String, p1 as SQLiteConnection)
         1 -> {
            val data = target as MediatorLiveData<MotorcycleVehicleProfile>
            val profile = p1 as MotorcycleVehicleProfile?
            if (profile != null) {
               data.value = profile
            }
            return Unit
         }
         2 -> {
            val activity = target as HUDActivity
            val value = p1 as Boolean?
            activity.handleToggle(value!!)
            return Unit
         }
         else -> {
            (target as SettingsViewModel).onToggleChanged(p1 as Boolean)
            return Unit
         }
      }
   }
}
