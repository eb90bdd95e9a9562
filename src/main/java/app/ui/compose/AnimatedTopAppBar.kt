/*
 * Builds a centered Material 3 top bar from the title, subtitle and icon settings held in its
 * fields, and is drawn by calling the object as a composable. The title, navigation and action
 * slots are each filled by constructing a helper object from the relevant fields and invoking it
 * at once, so fresh helpers are built on every recomposition. The normal and scrolled container
 * colors are the same, so the bar keeps one color when content scrolls under it.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import animation.conditional
import palette.topBarContainerColor
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

class AnimatedTopAppBar(
    val subtitle: String?,
    val title: String?,
    val showNavigationIcon: Boolean,
    val navigationIconRes: Int?,
    val onNavigationClick: () -> Unit,
    val actionIconRes: Int?
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        CenterAlignedTopAppBar(
            modifier = Modifier.conditional(subtitle == null || subtitle.isEmpty(), CleanupManager(0))
                .padding(horizontal = ThemeUtils.spacing)
                .padding(bottom = FMXTheme.dimensions.spacing.medium)
                .semantics(properties = remember { TopBarSemantics(0) }),
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = topBarContainerColor(),
                scrolledContainerColor = topBarContainerColor(),
                titleContentColor = FMXTheme.colors.textPrimary,
                actionIconContentColor = FMXTheme.colors.textPrimary,
                navigationIconContentColor = FMXTheme.colors.textPrimary
            ),
            windowInsets = WindowInsets(left = 0.dp, top = 0.dp, right = 0.dp, bottom = 0.dp),
            title = { BottomSheetTitleContent(title, subtitle)() },
            navigationIcon = {
                SafeToastPresetLocked(showNavigationIcon, navigationIconRes, onNavigationClick, subtitle)()
            },
            actions = { HandleSubsequentClicks(actionIconRes)(this) }
        )
    }
}
