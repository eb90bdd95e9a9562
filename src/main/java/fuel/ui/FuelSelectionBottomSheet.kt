/*
 * Builds the content of a modal sheet for picking a fuel type: a rounded column, padded below the
 * status bar, that holds a top app bar above the fuel type list. The caller's current selection
 * goes to both the bar's action button and the list. A choice in the list is reported through
 * onDismiss, while the bar button reports through onSelect.
 */
package fuel.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.compose.defaults.DefaultTopAppBar as TopAppBar
import app.compose.defaults.defaultTopAppBarColors as topAppBarColors
import app.sheet.ModalSheetScope
import theme3.AppTheme
import app.ui.compose3.ThemeUtils
import app.util3.findActivity
import androidx.compose.runtime.currentComposer
import fuel.model.FuelStation
import fuel.enums.FuelType
import rge.tech.usuarios.R

class FuelSelectionBottomSheet(
    private val modifier: Modifier,
    private val context: Context,
    private val onDismiss: (FuelType) -> Unit,
    private val selection: FuelType?,
    private val onSelect: (FuelType?) -> Unit,
) {
    @Composable
    operator fun invoke(modalSheetScope: ModalSheetScope) {
        // The scope is entered so content.presentation can be read for the sheet background.
        with(modalSheetScope) {
            // Status bar padding comes before clip and background, so the rounded top corners and
            // the colored area start below the status bar instead of under it.
            Column(
                modifier = modifier
                    .statusBarsPadding()
                    .clip(
                        RoundedCornerShape(
                            topStart = cornerRadius(),
                            topEnd = cornerRadius(),
                        )
                    )
                    .background(content.presentation.readThemeValue())
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // App bar colors are derived from the theme's sheet background value.
                val colors = topAppBarColors(AppTheme.colors.surfaces().sheet().background())
                context.findActivity()
                // Only horizontal window insets are kept for the bar, because statusBarsPadding on
                // the column already accounts for the top inset and applying it again would double
                // the gap.
                TopAppBar(
                    modifier = Modifier.padding(
                        horizontal = ThemeUtils.getSpacing(),
                    ),
                    title = stringResource(R.string.fuel_title),
                    colors = colors,
                    windowInsets = TopAppBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal),
                    actions = { FuelIconButtonContent(onSelect, selection).invoke(currentComposer, 0) },
                )

                // onDismiss receives the chosen FuelType. onSelect is used only by the app bar
                // actions and receives the current selection (closing the sheet).
                FuelSelectionBottomSheetContent(
                    modifier = Modifier.padding(
                        top = ThemeUtils.getSpacing(),
                    ),
                    onFuelTypeSelected = onDismiss,
                    selectedFuelType = selection,
                )
            }
        }

    }
}
