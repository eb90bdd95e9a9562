/*
 * Shows the license plate management screens in a bottom sheet that opens expanded and has its own
 * navigation controller. One remembered destination state starts at Main and is handed to
 * LicensePlateManagementNavHost together with the controller and the view model. The sheet title
 * is recomputed whenever that state's value changes, so a nav host that writes to it also switches
 * the title.
 */
package app.ui.licenseplate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.feature.payment.LicensePlateManagementViewModel
import app.ui.compose.NavBottomSheet
import language.stringResourceLocale
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations
import rge.tech.usuarios.R
import bottomsheet.rememberSheetController
import bottomsheet.rememberSheetState
import bottomsheet.SheetValue2 as SheetPosition

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun bottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier,
    viewModel: LicensePlateManagementViewModel = hiltViewModel(),
) {
    // The only position defined is Expanded at the content's height. The confirm callback ignores
    // its first argument and returns true only when the target is Expanded.
    val sheetState =
        rememberSheetController(
            rememberSheetState(
                initialValue = SheetPosition.Expanded,
                defineValues = { SheetPosition.Expanded at contentHeight }, confirmValueChange = { _, it -> it == SheetPosition.Expanded },
            ),
        )
    // The same controller goes to NavBottomSheet and to the nav host, so both act on one back
    // stack.
    val navController = rememberNavController()
    val selectedDestination =
        remember {
            mutableStateOf<LicensePlateManagementDestinations>(LicensePlateManagementDestinations.Main)
        }
    // The sheet title follows the destination that is currently shown
    val title =
        remember(selectedDestination.value) {
            mutableIntStateOf(
                if (selectedDestination.value == LicensePlateManagementDestinations.Add) {
                    R.string.common_add_license_plate
                } else {
                    R.string.common_license_plates
                },
            )
        }

    // testTagsAsResourceId exposes Compose test tags as resource ids, so view-based UI test tools
    // can find elements inside the sheet.
    NavBottomSheet(
        modifier =
            modifier
                .semantics { testTagsAsResourceId = true },
        navController = navController,
        sheetState = sheetState,
        onDismiss = onDismiss,
        title = stringResourceLocale(id = title.intValue),
        bottomSheetContent = {
            LicensePlateManagementNavHost(
                navController = navController,
                viewModel = viewModel,
                destination = selectedDestination,
            )
        },
        bottomSheetContentAlignment = LicensePlateSheetDefaults.contentAlignment,
        bottomSheetTransparency = LicensePlateSheetDefaults.transparency,
    )
}
