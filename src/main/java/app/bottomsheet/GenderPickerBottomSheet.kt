/*
 * Shows the gender picker as a modal bottom sheet over the screen's content and drives it from the
 * view model's state. GenderPickerBottomSheet collects uiState. When the state turns Opened it
 * shows the sheet, and when it turns Closed it hides it; any other state leaves the sheet as it
 * is. The sheet's content lists the localised label of every Gender entry in a wheel picker. The
 * Done row in the header is handed the same picker state that the wheel scrolls.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.bottomsheet.GenderPickerViewModel.PickerState
import app.ui.dimens.LocalDimensions
import app.ui2.Picker
import app.ui2.rememberPickerState
import kotlinx.coroutines.launch
import language.stringResourceLocale
import nl.talririx.fmcore.data.enums.Gender
import theme2.ColorResources

/** The gender sheet's view model under the name its rows use. */
typealias GenderPickerBottomSheetViewModel = GenderPickerViewModel

/**
 * The gender sheet over the profile screen, as CountryPickerBottomSheet is for the country: it
 * opens when the view model is Opened and hides when it is Closed.
 */
@Composable
fun GenderPickerBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: GenderPickerViewModel,
    content: @Composable () -> Unit,
) {
    // Launches run in this composition-wide scope rather than the effect's own scope, so a show or
    // hide that has started carries on after its LaunchedEffect leaves composition.
    val scope = rememberCoroutineScope()
    val uiState = viewModel.uiState.collectAsState()

    // The sheet rests only Hidden or Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )

    // Each branch's LaunchedEffect is keyed on a constant, so it runs once when the state enters
    // that branch and not again on recomposition. Going from Opened to Closed leaves one branch
    // and enters the other, which starts the hide.
    when (uiState.value.state) {
        is PickerState.Opened -> LaunchedEffect(true) {
            scope.launch { bottomSheetState.show() }
        }

        is PickerState.Closed -> LaunchedEffect(true) {
            scope.launch { bottomSheetState.hide() }
        }

        else -> Unit
    }

    // The sheet's surface and content colours are transparent, so only what the sheet content
    // draws is seen. The scrim is the theme's scrim colour at 60% alpha.
    ModalBottomSheetLayout(
        sheetContent = {
            GenderPickerBottomSheetContent(modifier = Modifier, viewModel = viewModel)
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        sheetElevation = ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = ColorResources.LocalFmxColors.current.overlay.scrim.copy(alpha = 0.6f),
        content = { content() }
    )
}

/**
 * The Done row over a picker of the gender labels (unspecified, male, female); Done saves the
 * picked one on the user (SetGenderAction).
 */
@Composable
fun GenderPickerBottomSheetContent(
    modifier: Modifier = Modifier,
    viewModel: GenderPickerViewModel,
) {
    // The labels follow the order of Gender.entries, so the picker's index i stands for
    // Gender.entries[i], and initialIndex 0 starts on the first entry.
    val genders = ArrayList(Gender.entries.map { stringResourceLocale(it.stringRes) })
    val pickerState = rememberPickerState()
    val dimensions = LocalDimensions.current

    NonSwipeableBottomSheet(
        header = {
            GenderPickerDoneRow(viewModel = viewModel, coroutineScope = pickerState)
        },
        content = {
            Picker(
                items = genders,
                modifier = modifier.fillMaxWidth(),
                pickerState = pickerState,
                initialIndex = 0,
                visibleItemsCount = 3,
                contentModifier = modifier.padding(dimensions.spacing.contentPadding),
                style = TextStyle(
                    fontSize = dimensions.textSizes.titleSize,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    )
}
