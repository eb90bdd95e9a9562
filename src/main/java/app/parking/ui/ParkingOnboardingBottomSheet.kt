/*
 * Shows parking onboarding in a NavBottomSheet whose state holder and navigation controller come
 * from the caller. The content is ParkingOnboardingScreen, with isEnabled passed on as showProPlus
 * and onActivateClicked passed through untouched.
 */
package app.parking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import bottomsheet.SheetStateHolder
import app.ui.compose.NavBottomSheet
import app.incident.screens.DismissActionHandler
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
internal fun ParkingOnboardingBottomSheet(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    isEnabled: Boolean,
    onDismiss: () -> Unit,
    onActivateClicked: () -> Unit,
    scaffoldSheetState: SheetStateHolder<SheetValue2>,
) {
    val title = stringResourceLocale(id = R.string.common_parking)

    NavBottomSheet(
        modifier = modifier,
        controller = navHostController,
        onDismiss = remember(onDismiss) {
            { DismissActionHandler(onDismiss, 1).invoke(); Unit }
        },
        content = {
            ParkingOnboardingBottomSheetContent(
                modifier = modifier,
                onActivateClicked = onActivateClicked,
                isEnabled = isEnabled,
            )
        },
        sheetStateHolder = scaffoldSheetState,
        title = title,
        hasTitle = true,
        roundedCorner = Color.Transparent,
        dragHandle = {}
    )
}

@Composable
internal fun ParkingOnboardingBottomSheetContent(
    modifier: Modifier = Modifier,
    onActivateClicked: () -> Unit,
    isEnabled: Boolean,
) {

    ParkingOnboardingScreen(
        modifier = modifier,
        onActivateClicked = onActivateClicked,
        showProPlus = isEnabled,
    )
}
