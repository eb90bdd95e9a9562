/*
 * Implements Function1 so one instance can be passed wherever a single-argument callback is
 * expected. Each branch casts the receiver to the type that branch needs.
 */
package app.ui.compose

import android.view.TextureView
import androidx.compose.foundation.AndroidExternalSurface_androidKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SaversKt

// Several single-argument lambdas sharing one class; functionIndex selects the body.
class DispatchLambda(
    private val functionIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        receiver: Any?,
    ): Any? {
        // Any index above 2 falls to the last branch, which passes the receiver without casting
        // it.
        return when (functionIndex) {
            0 -> {
                val semanticsReceiver = receiver as SemanticsPropertyReceiver
                // The label is the same text the drag handle icon uses in BottomSheetHeader.
                semanticsReceiver.contentDescription = "drag handle"
                Unit
            }
            1 -> AndroidExternalSurface_androidKt.a(receiver as TextureView)
            2 -> IconButtonKt.o(receiver as SemanticsPropertyReceiver)
            else -> SaversKt.a(receiver)
        }
    }
}
