/*
 * A one-argument function whose branch is chosen by a: 0 delegates to EmbeddingBackend.b, 1
 * reports whether a SheetValue is anything but PartiallyExpanded, and every other value sets a
 * content description.
 */
package androidx.window.embedding

import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class t(@JvmField val a: Int) : Function1<Any, Any> {
    override operator fun invoke(receiver: Any): Any {
        return when (a) {
            0 -> EmbeddingBackend.b(receiver as EmbeddingBackend)
            1 -> receiver as SheetValue != SheetValue.PartiallyExpanded
            else -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = ("confirm button")
                Unit
            }
        }
    }
}
