package ui.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [FMDialogWithComposable] under the names the parking's start confirmation gives its parameters
 * (app/parking/ui/ParkingDetailsBottomSheet.kt); [isDismissible] shows the secondary button.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier,
    dialogTitle: String,
    dialogDescription: String?,
    actionContent: @Composable () -> Unit,
    @DrawableRes logoRes: Int?,
    onCloseClicked: () -> Unit,
    onPrimaryButtonClicked: () -> Unit,
    primaryButtonText: String,
    onSecondaryButtonClicked: (() -> Unit)?,
    isDismissible: Boolean,
    secondaryButtonText: String?,
) = FMDialogWithComposable(
    modifier,
    dialogTitle,
    dialogDescription,
    actionContent,
    logoRes,
    onCloseClicked,
    onPrimaryButtonClicked,
    primaryButtonText,
    onSecondaryButtonClicked,
    isDismissible,
    secondaryButtonText,
)
