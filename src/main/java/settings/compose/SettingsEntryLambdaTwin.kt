package settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.components2.SettingsRowComposable

/**
 * SettingsEntryLambda.kt's class with its composer-form body as a composable (that file stays out of the build).
 * Only index 0 renders a row; every other index renders nothing.
 */
class SettingsEntryLambda(private val index: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        val body: @Composable () -> Unit = {
            when (index) {
                0 -> SettingsRowComposable.SettingsRow("Navigation", null)
                else -> {}
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(p2, p3)
    }
}
