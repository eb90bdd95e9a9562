/*
 * A one-argument callback with one captured value, dispatched by index. It forwards to PaddingKt.e
 * or RoomRawQuery.b, starts a max-speed alert update for a location, writes a Boolean into state,
 * or sets a content description.
 */
package androidx.compose.foundation.layout

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import gartedex.MaxSpeedAlertTask
import kotlinx.coroutines.Dispatchers
import app.core.coroutines.AppScope

class j2_2(captured: Any?, index: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = index

    @JvmField
    val b: Any? = captured

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> PaddingKt.e(b as PaddingValues, p1 as InspectorInfo)
            1 -> RoomRawQuery.b(b as Function1<*, *>, p1 as SQLiteStatement)
            2 -> {
                val task = b as MaxSpeedAlertTask
                val location = p1 as Location
                val update = MaxSpeedAlertTask.LocationUpdateTask(task, location, null)
                // Each location starts its own coroutine on AppScope with the Default dispatcher,
                // so the caller returns without waiting for the update.
                AppScope.launch(Dispatchers.Default, update)
                Unit
            }
            3 -> {
                val state = b as MutableState<Boolean>
                val value = p1 as Boolean
                // The Boolean is written as received, so an equal value still goes through the
                // state setter.
                state.value = value
                Unit
            }
            else -> {
                val suffix = b as String
                val receiver = p1 as SemanticsPropertyReceiver
                // The suffix is joined with no separator, so a suffix of "3" gives "default item
                // container3".
                receiver.contentDescription = "default item container" + suffix
                Unit
            }
        }
    }
}
