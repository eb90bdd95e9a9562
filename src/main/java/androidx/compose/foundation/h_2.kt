package androidx.compose.foundation

import android.content.Context
import androidx.compose.material.DismissDirection
import androidx.compose.material.SwipeToDismissKt
import nl.talririx.parking.domain.model.session.NorsavexHistoryItem

/**
 * Maps its argument by case a: a Context or a dismiss direction goes to a library helper, and any
 * other value is treated as a history item and hashed.
 */
class h_2(
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? =
        when (a) {
            0 -> AndroidExternalSurface_androidKt.c(p as Context)
            1 -> SwipeToDismissKt.b(p as DismissDirection)
            else -> {
                val it = p as NorsavexHistoryItem
                // The Int hash is returned boxed.
                it.hashCode()
            }
        }
}
