package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Empty row content of a text item on the Android Auto about screen. */
class AboutAndroidAutoScreenLambda1 : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Ignores all its arguments and emits nothing, leaving the row empty.
     */
    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ): Unit {
        return
    }
}
