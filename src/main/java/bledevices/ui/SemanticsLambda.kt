/*
 * Acts as one single-argument function with one of nine behaviours, chosen by `id`. Ids 4 and 7,
 * and any id outside 0 to 7, set a fixed content description on a semantics receiver. Ids 1, 2, 3
 * and 6 forward the cast receiver to static calls and return their results. Id 0 returns Unit, and
 * id 5 returns the receiver itself.
 */
package bledevices.ui

import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl
import nl.talririx.parking.data.database.location.zone.ZoneDao_Impl
import nl.talririx.parking.domain.model.Parking4411Session

class SemanticsLambda(
    private val id: Int
) : (Any?) -> Any? {

    /**
     * The receiver is cast to the type that `id` requires. A receiver of the wrong type throws a
     * ClassCastException.
     */
    override fun invoke(receiver: Any?): Any? =
        when (id) {
            0 -> Unit
            1 -> BringIntoViewSpec_androidKt.a(receiver as CompositionLocalAccessorScope)
            2 -> CarouselPagerState.h(receiver as List<*>)
            3 -> WorkSpecDao_Impl.l(receiver as SQLiteConnection)
            4 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "navigation_instruction_destination_reached"
                Unit
            }
            // The receiver is returned unchanged once the cast confirms it is a
            // `Parking4411Session`.
            5 -> receiver as Parking4411Session
            6 -> ZoneDao_Impl.b(receiver as SQLiteConnection)
            7 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "acme dialog primary button text"
                Unit
            }
            else -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "delay ms text"
                // Like ids 4 and 7, this fallback returns Unit after setting the description.
                Unit
            }
        }
}
