/*
 * Lays out the body of a station bottom sheet from top to bottom: a drag handle, a centered
 * toolbar, a navigation host for the sheet's screens, and a spacer that clears the navigation bar.
 * Title and subtitle are read from shared mutable states, so whoever updates them changes the
 * toolbar on recomposition. The same navigation controller goes both to the toolbar's leading
 * content and to the NavHost. All the remaining list, loading, search and callback values are
 * handed to FuelNavGraph, which builds the graph.
 */
package fuel.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.dimens.dragIndicatorSpacing
import app.ui.composables3.CenteredToolbarWithDescription
import app.sheet.BottomSheetScope
import app.sheet.dragIndicator
import theme3.AppTheme
import app.settings5.getNavigationBarHeight
import app.fuel3.FuelStationBottomSheetState.FuelStationList
import fuel.model.FuelStation
import fuel.enums.FuelType
import theme3.FMXTheme

class FuelStationBottomSheetBody(
    private val station: FuelStation?,
    private val navController: NavHostController,
    private val onBack: (FuelType?) -> Unit,
    private val selection: FuelType?,
    private val expandedState: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val subtitle: MutableState<String?>,
    private val onNavigate: (FuelStation?) -> Unit,
    private val stations: List<FuelStation>,
    private val loading: Boolean,
    private val context: Context,
    private val onStationSelected: (FuelStation) -> Unit,
    private val modifier: Modifier,
    private val isSearching: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(bottomSheetScope: BottomSheetScope) {
        with(bottomSheetScope) {
            Column(
                modifier = Modifier.background(content.presentation.readThemeValue()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The drag indicator sits first, with medium spacing above it and a dedicated gap
                // below it before the toolbar.
                dragIndicator(
                    modifier = Modifier.padding(
                        top = FMXTheme.dimensions.spacing.medium,
                        bottom = dragIndicatorSpacing(),
                    ),
                )

                // The navigation icon slot hosts StationBottomSheetContent, which is given the
                // expanded state as showBack and onBack as its selection callback.
                CenteredToolbarWithDescription(
                    modifier = Modifier.padding(
                        bottom = AppTheme.dimensions.spacing().medium(),
                    ),
                    navigationIcon = { StationBottomSheetContent(
                        station = station,
                        navController = navController,
                        onSelected = onBack,
                        fuelType = selection,
                        showBack = expandedState,
                    ) },
                    title = title.value,
                    subtitle = subtitle.value,
                    style = app.ui.composables3.ToolbarTextStyle(
                        titleColor = FMXTheme.colors.textPrimary,
                        descriptionColor = FMXTheme.colors.textPrimary,
                    )
                )

                // The inner column stretches to the full sheet width with theme horizontal
                // spacing, while the outer column keeps the handle and toolbar centered.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = app.ui.compose3.ThemeUtils.getSpacing(),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // FuelStationList is the start destination, so the host opens on the list
                    // screen when the controller has nothing on its back stack yet.
                    NavHost(
                        navController = navController,
                        startDestination = FuelStationList.INSTANCE,
                        builder = fuel.ui.FuelNavGraph(
                            onNavigate,
                            stations,
                            navController,
                            loading,
                            selection,
                            isSearching,
                            station,
                            context,
                            onStationSelected,
                            modifier = modifier,
                        ),
                    )
                }

                // The spacer height matches the navigation bar, so the last content is not drawn
                // behind it.
                Spacer(
                    modifier = Modifier.height(
                        getNavigationBarHeight()
                    )
                )
            }
        }

    }
}
