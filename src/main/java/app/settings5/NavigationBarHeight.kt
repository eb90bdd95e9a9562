@file:JvmName("NavigationBarHeightKt")

package app.settings5

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Height of the navigation bar inset, or 0 while the view is not attached. Only the bottom inset
 * counts, so a bar placed at the side gives 0.
 */
@Composable
fun getNavigationBarHeight(): Dp {
    val bottom = ViewCompat.getRootWindowInsets(LocalView.current)
        ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    return with(LocalDensity.current) { bottom.toDp() }
}
