package androidx.compose.foundation.text.input.internal

import app.feature.payment.ActivationViewModel
import androidx.compose.ui.draganddrop.DragAndDropEvent
import kotlin.Unit

/**
 * Kind 0 routes drag-and-drop events to the decorator node. Any other kind treats p1 as an
 * activation code string.
 */
class r1_2(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val self = target as TextFieldDecoratorModifierNode
                val event = p1 as DragAndDropEvent
                TextFieldDecoratorModifierNode.v(self, event)
            }
            else -> {
                val viewModel = target as ActivationViewModel
                val code = p1 as String
                viewModel.setCode(code)
                Unit
            }
        }
    }
}
