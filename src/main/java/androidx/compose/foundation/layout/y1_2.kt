/*
 * Routes a one-argument call to one of seven behaviours by a, casting the captured b and p0 for
 * each mode. Modes 0 and 1 return helper results. The rest act only for their side effects and
 * return Unit: notifying a toggle listener, handling a permission answer in MainActivity, removing
 * spaces from a code before passing it on, clearing the fuel-station selection on the map, and
 * setting whether a set is non-empty.
 */
package androidx.compose.foundation.layout

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.node.TraversableNode
import androidx.lifecycle.MediatorLiveData
import androidx.room.AmbiguousColumnResolver
import fuel.enums.FuelType
import map.MapFragment
import nl.talririx.fmx.activities.main.MainActivity
import app.codec2.StringUtils
import toggles.ToggleListener

class y1_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (a) {
            0 -> return InsetsConsumingModifierNode.b(b as InsetsConsumingModifierNode, p0 as TraversableNode)
            1 -> return AmbiguousColumnResolver.c(b as kotlin.jvm.internal.m0_2, p0 as List<*>)
            2 -> {
                (b as ToggleListener).onToggled(p0 as Boolean?)
                return Unit
            }
            3 -> {
                val mainActivity = b as MainActivity
                val booleanValue = p0 as Boolean
                // Without the permission, the user is sent to the app's system settings page.
                if (!booleanValue) {
                    mainActivity.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + mainActivity.packageName),
                        ),
                    )
                }
                // The prompt is dismissed in both outcomes. When permission was refused, this
                // happens after the settings screen has been started.
                mainActivity.permissionPrompt.dismiss()
                return Unit
            }
            4 -> {
                val callback = b as (Any?) -> Any?
                val code = p0 as String
                // The code passes through StringUtils.replace with a single space and an empty
                // replacement before the callback sees it.
                callback.invoke(StringUtils.replace(code, " ", ""))
                return Unit
            }
            5 -> {
                val mapFragment = b as MapFragment
                val fuelType = p0 as FuelType?
                mapFragment.activityViewModel.clearSelection()
                mapFragment.activityViewModel.clearDetails()
                mapFragment.fuelModel.selectedStation.value = null
                mapFragment.mapOverlayHelper.showFuelStation(null)
                return Unit
            }
            else -> {
                val data = b as MediatorLiveData<Boolean>
                val set = p0 as Set<*>
                // An empty set gives false and any non-empty set gives true; for example, a set of
                // two entries sets the value to true. Assigning LiveData.value requires the main
                // thread.
                data.value = !set.isEmpty()
                return Unit
            }
        }
    }
}
