package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Trailing slot of a text item: intentionally empty.
 */
internal val AboutAndroidAutoSlot: @Composable RowScope.() -> Unit = {}
