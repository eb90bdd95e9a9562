/*
 * Lays out a Material 2 Scaffold using the theme's primary background and content colors. The top
 * bar comes from BarsWithEllipsisBottomPadding, built from the column scope and the stored fields.
 * The content goes through PaddingValuesAvailableFlexMinWidthDp, which receives the Scaffold's
 * padding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import theme3.AppTheme

class DefaultBottomSheetScaffold(
    val expanded: Boolean,
    val title: String,
    val showNavigation: Boolean,
    val onBack: () -> Unit,
    val navController: NavHostController,
    val content: @Composable ColumnScope.() -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Scaffold(
            backgroundColor = AppTheme.colors.background.primary.color,
            contentColor = AppTheme.colors.content.primary.color,
            topBar = {
                BarsWithEllipsisBottomPadding(scope, expanded, title, showNavigation, onBack, navController)()
            },
            content = { paddingValues -> PaddingValuesAvailableFlexMinWidthDp(content)(paddingValues) }
        )
    }
}
