/*
 * An untyped one-argument callback: kind 0 labels a positive button in semantics, and any other
 * kind casts p1 to a dialog builder and leaves it unchanged.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.dialog7.DialogBuilder

// Each kind selects one of several unrelated callbacks.
class SemanticsOrCallbackLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).run { contentDescription = "positive button" }
            else -> (p1 as DialogBuilder).run {}
        }
}
