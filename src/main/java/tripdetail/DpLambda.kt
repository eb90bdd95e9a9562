package tripdetail

import androidx.compose.ui.unit.Dp

// kind selects which of the merged lambda bodies runs.
internal class DpLambda(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns Unit. Every other kind returns a fixed 56 dp.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> Unit
        else -> Dp(56f)
    }
}
