package androidx.compose.foundation.text.input.internal

import app.feature.payment.ActivationViewModel
import kotlin.Unit

/**
 * Kind 0 routes drag-and-drop events to the decorator node. Any other kind treats p1 as an
 * activation code string.
 */
class PinChangedLambda(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            else -> {
                val viewModel = target as ActivationViewModel
                val code = p1 as String
                viewModel.setCode(code)
                Unit
            }
        }
    }
}
