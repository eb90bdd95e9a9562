/*
 * Picks one of four one-argument callbacks by kind and captures nothing. Kind 0 forwards an Offset
 * to a drag helper, kind 1 turns billing offer details into a String, and kinds 2 and 3 accept
 * their argument and do nothing.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import app.fab.FabState
import kotlin.jvm.functions.Function1

class g1_2(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Draggable2DKt.a(p1 as Offset)
        // The label comes from a helper that receives the fixed text pieces together with the
        // details' fields a and b.
        1 -> describeOffer(p1 as com.android.billingclient.api.k.d_2)
        2 -> ignoreFabState(p1 as FabState)
        else -> ignoreBoolean(p1 as Boolean)
    }

    // kind = 1
    private fun describeOffer(details: com.android.billingclient.api.k.d_2): String =
        androidx.car.app.hardware.common.b.a("[basePlanId: ", details.a, " with offerId: ", details.b, "]")

    // kind = 2
    private fun ignoreFabState(state: FabState) { }

    // kind = 3
    private fun ignoreBoolean(b: Boolean) { }
}
