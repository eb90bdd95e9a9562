/*
 * Builds the vehicle settings screen. VehicleTypeContent is a scrolling column with a title card
 * and a vehicle type chooser, followed by extra options that animate in when the view model's
 * state enables them. It collects the MyVehicleViewModel uiState, passes selections to a
 * remembered VehicleTypeChangeHandler and reports to its caller whether the user has scrolled.
 * TrailerCaravanSection is a separate stateless block made of a header, a trailer switch driven by
 * the caller, and a description.
 */
package settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose3.getThemeColorValue
import app.ui.typography.TextSizes
import app.ui.vehicle.ChooseVehicleType
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import theme3.spacedByTheme
import app.ui.compose3.roundedClip

object VehicleTypeComposables {

    /**
     * viewModel defaults to the instance Hilt provides for the current owner. Passing one in
     * replaces it.
     */
    @Composable
    fun VehicleTypeContent(
        modifier: Modifier = Modifier,
        viewModel: MyVehicleViewModel = hiltViewModel(),
        onUserIsScrolling: (isScrolling: Boolean) -> Unit
    ) {
        // collectAsState returns a State that is read through .value below, so every uiState
        // emission recomposes this function.
        val uiState = viewModel.uiState.collectAsState()

        // Despite its name this is a plain ScrollState for the column's verticalScroll, and its
        // value is the scroll offset in pixels.
        val lazyListState = rememberScrollState()
        // Runs on every recomposition, not only when the offset changes. It passes false at offset
        // 0 and true for any offset above 0, so the callback receives repeated values. Reading the
        // offset here also recomposes the function as the user scrolls.
        onUserIsScrolling(lazyListState.value > 0)

        // verticalScroll comes after the background and horizontal padding, so the scrolled
        // content moves inside that padding and background.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = app.ui.compose3.ThemeUtils.getSpacing())
                .verticalScroll(lazyListState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top padding is applied before the rounded clip, so the title block and the
            // chooser share one rounded card below the gap.
            Column(
                modifier = Modifier.padding(top = app.ui.compose3.ThemeUtils.getSpacing()).roundedClip(),
                verticalArrangement = Arrangement.spacedByTheme(),
                horizontalAlignment = Alignment.Start
            ) {
                // The title block has the primary background and vertical padding, which sets it
                // apart from the section colour behind the card.
                Column(
                    modifier = Modifier
                        .background(FMXTheme.getColors().backgrounds().primary().color())
                        .padding(vertical = app.ui.compose3.ThemeUtils.getSpacing()),
                    verticalArrangement = Arrangement.spacedByTheme(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResourceLocale(id = R.string.choose_vehicle_title),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = TextSizes.title(),
                        lineHeight = 28.64.sp,
                        fontWeight = FontWeight.Bold,
                        color = getThemeColorValue()
                    )
                    Text(
                        text = stringResourceLocale(id = R.string.choose_vehicle_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = TextSizes.body(),
                        lineHeight = 30.sp,
                        fontWeight = FontWeight.Normal,
                        color = getThemeColorValue(),
                        textAlign = TextAlign.Center
                    )
                }

                // Keyed on viewModel, so ChooseVehicleType receives the same handler instance
                // across recompositions until the view model changes.
                val onVehicleTypeSelected = remember(viewModel) {
                    VehicleTypeChangeHandler(
                        viewModel = viewModel
                    )
                }
                // The highlighted type comes from the view model's profile and not from local
                // state, so the chooser updates only after the view model's state changes.
                ChooseVehicleType(
                    modifier = Modifier,
                    selectedVehicleType = uiState.value.myVehicleProfile.vehicleType,
                    onSelect = onVehicleTypeSelected
                )
            }
            // The extra options animate in and out whenever extraOptionsEnabled changes. The State
            // itself is passed down so the content can read its own fields.
            AnimatedVisibility(
                visible = uiState.value.extraOptionsEnabled
            ) {
                VehicleTypeAnimatedContent(
                    viewModel = viewModel,
                    state = uiState
                )
            }
        }
    }


    /**
     * Holds no state: the switch shows trailerEnabled and reports toggles to
     * trailerEnabledChanged, so the caller must pass back the new value for the switch to change.
     */
    @Composable
    fun TrailerCaravanSection(
        modifier: Modifier,
        trailerEnabled: Boolean,
        trailerEnabledChanged: (Boolean) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Options title
            headerItem(
                modifier = Modifier,
                title = stringResourceLocale(id = R.string.settings_car_options)
            )

            // Trailer Caravan
            val switchModifier = Modifier.roundedClip()
            // Only the switch row gets the rounded clip. The header and the description are not
            // clipped.
            switchItemWithColors(
                modifier = switchModifier,
                title = stringResourceLocale(id = R.string.settings_trailer_or_caravan),
                onSwitchCheckedChanged = trailerEnabledChanged,
                isOn = trailerEnabled
            )

            // Description
            Text(
                text = stringResourceLocale(id = R.string.trailer_settings_description),
                modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.medium),
                color = FMXTheme.colors.textSecondary,
                fontSize = TextSizes.body(),
                fontWeight = FontWeight.Normal,
                lineHeight = 21.sp
            )
        }
    }
}
