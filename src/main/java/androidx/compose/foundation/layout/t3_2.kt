/*
 * Stateless callbacks chosen by kind: kind 1 negates an Int, so 5 becomes -5, and the last kind
 * gives the semantics node the "Profile Screen" content description for accessibility services.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class t3_2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> WindowInsetsPadding_androidKt.h(p1 as WindowInsetsHolder)
            1 -> -(p1 as Int)
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = "Profile Screen"
                Unit
            }
        }
}
