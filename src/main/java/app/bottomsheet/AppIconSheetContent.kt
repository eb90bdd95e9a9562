/*
 * Renders the body of a bottom sheet for choosing the app icon: a column with rounded top corners
 * that holds a title bar with a close button and, below it, a lazy grid of icons. The constructor
 * captures all inputs, and the invoke extension on BoxScope draws them, so callers build an
 * instance and call it inside a Box. The close button gets the icon view model and the dismiss
 * callback. The grid cells come from AppIconSheetContent2, which gets the icon array, the pro
 * flag, the current selection and both view models.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.dialogs.ConfirmationDialogViewModel
import app.compose.defaults.DefaultTopAppBar as AppBarTitle
import app.compose.defaults.defaultTopAppBarColors
import nl.talririx.models.enums.AppIcon
import rge.tech.usuarios.R
import language.stringResourceLocale
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

internal class AppIconSheetContent(
    private val modifier: Modifier,
    private val gridState: LazyGridState,
    private val selectedIcons: State<AppIcon?>,
    private val icons: Array<AppIcon>,
    private val isPro: State<Boolean>,
    private val onSelectIcon: AppIconViewModel,
    private val onIconSelected: ConfirmationDialogViewModel,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The clip comes before the background, so the sheet colour is painted inside the rounded
        // top corners rather than as a plain rectangle behind them.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(FMXTheme.colors.surface().sheet().background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBarTitle(
                modifier = Modifier.padding(horizontal = ThemeUtils.getSpacing()),
                title = stringResourceLocale(R.string.choose_app_icon),
                colors = defaultTopAppBarColors(FMXTheme.colors.surface().sheet().background()),
                windowInsets = TopAppBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal)
            ) {
                (AppIconSheetCloseButton(onSelectIcon, onDismiss) as @Composable () -> Unit)()
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FMXTheme.colors.surface().sheet().background()),
                state = gridState,
                contentPadding = PaddingValues(
                    horizontal = ThemeUtils.getSpacing(),
                    vertical = FMXTheme.dimensions.spacing().contentPadding()
                ),
                verticalArrangement = Arrangement.spacedBy(ThemeUtils.getSpacing()),
                content = AppIconSheetContent2(icons, isPro, onSelectIcon, onIconSelected, selectedIcons)
            )
        }
    }
}
