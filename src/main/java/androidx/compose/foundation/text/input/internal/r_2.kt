package androidx.compose.foundation.text.input.internal

import androidx.compose.material.a
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.compose.LazyPagingItems
import nl.talririx.parking.domain.model.ParkingException
import app.parking.ParkingPinOverlay
import kotlin.Unit

/**
 * A one-argument callback with five kind-selected branches. They call a semantics-node text
 * helper, apply a semantics helper to a captured string, handle errors for ParkingPinOverlay, hash
 * an item of paged data, or store a ParkingException in a MutableState.
 */
class r_2(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as CoreTextFieldSemanticsModifierNode
                val text = p1 as AnnotatedString
                CoreTextFieldSemanticsModifierNode.d(self, text)
            }
            1 -> {
                val value = target as String
                val semantics = p1 as SemanticsPropertyReceiver
                a(value, semantics)
            }
            2 -> {
                val self = target as ParkingPinOverlay
                val throwable = p1 as Throwable
                // The throwable is never inspected. On the first error without an initial
                // location, the flag is set and the selected pin is refreshed. Later errors skip
                // this block.
                if (!self.hasInitialLocation) {
                    self.hasInitialLocation = true
                    self.updateSelectedPin(self.selectedLocation)
                }
                // The geohash update and the listener's onError run on every error.
                self.updateGeoHash(self.currentGeoHash)
                self.overlayListener.onError()
                Unit
            }
            3 -> {
                val items = target as LazyPagingItems<*>
                val index = p1 as Int
                // Reading an item from LazyPagingItems can trigger loading of more pages. A null
                // item, such as a placeholder, yields 0.
                val item = items.get(index)
                item?.hashCode() ?: 0
            }
            else -> {
                val state = target as MutableState<ParkingException?>
                val value = p1 as ParkingException
                state.value = value
                Unit
            }
        }
    }
}
