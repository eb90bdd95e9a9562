package androidx.compose.foundation

import androidx.compose.runtime.mutableStateOf

/**
 * Returns the indication default for case 0, and otherwise a new mutableStateOf(false) on every
 * call.
 */
class x0_2(
    @JvmField val a: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (a) {
            0 -> IndicationKt.a()
            else -> mutableStateOf(false)
        }
}
