package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.databinding.ButtonPanelBinding2
import app.galvivio.BindingClickListenerAlt
import app.galvivio.ManualTripDialog
import kotlin.Unit

/**
 * A no-argument callback with four kind-selected branches. They call a semantics-node helper, wire
 * a click listener on ManualTripDialog's second panel item, read a pager's current page, or clear
 * a MutableState.
 */
class l_2(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val self = target as CoreTextFieldSemanticsModifierNode
                CoreTextFieldSemanticsModifierNode.j(self)
            }
            1 -> {
                val self = target as ManualTripDialog
                val binding = self.binding as ButtonPanelBinding2
                val childBinding = binding.itemTwo
                // Mirrors j's fourth-item branch, but for the second item and with
                // BindingClickListenerAlt.
                childBinding.rootLayout.setOnClickListener(BindingClickListenerAlt(self, childBinding))
                Unit
            }
            2 -> {
                val pagerState = target as PagerState
                // Returns the page index as a value rather than Unit.
                pagerState.currentPage
            }
            else -> {
                val mutableState = target as MutableState<Any?>
                mutableState.value = null
                Unit
            }
        }
    }
}
