package androidx.compose.foundation

import android.view.SurfaceView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SaversKt

/**
 * a picks the branch; any a other than 0 or 1 sets a fixed accessibility label.
 */
class e_2(
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> AndroidExternalSurface_androidKt.f(p as SurfaceView)
            1 -> SaversKt.A(p)
            else -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = "next button"
                Unit
            }
        }
}
