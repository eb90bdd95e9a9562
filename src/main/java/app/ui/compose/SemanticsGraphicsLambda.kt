/*
 * An untyped one-argument callback whose kind picks between labelling a negative button, two
 * library helpers, an empty dialog builder block, or turning off graphics layer clipping.
 */
package app.ui.compose

import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog7.DialogBuilder

// Each kind selects one of several unrelated callbacks.
class SemanticsGraphicsLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).run { contentDescription = "negative button" }
            1 -> SelectableGroupKt.a(p1 as SemanticsPropertyReceiver)
            2 -> TextFieldValue.b(p1)
            // The builder is cast but left unchanged, and the branch only returns Unit.
            3 -> (p1 as DialogBuilder).run {}
            else -> (p1 as GraphicsLayerScope).run { clip = false }
        }
}
