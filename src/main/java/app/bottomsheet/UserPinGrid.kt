package app.bottomsheet

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import app.ui.dimens.LocalDimensions
import nl.talririx.fmcore.models.enums.UserPin

/**
 * The body of the user pin sheet under its banner: the grid of pins ([PinGridContent]), scrolled
 * by [gridState]. A tap on a pin goes to the view models, which confirm it and close the sheet
 * (UserPinViewModel.dismiss), so [onDismiss] is not called from here.
 */
@Composable
fun UserPinBottomSheetContentLambda(
    modifier: Modifier,
    gridState: LazyGridState,
    isProMode: State<Boolean>,
    userPins: List<UserPin>,
    selectedPin: State<UserPin?>,
    userPinViewModel: UserPinViewModel,
    confirmViewModel: UserPinConfirmSelectionDialogViewModel,
    context: Context,
    onDismiss: () -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(LocalDimensions.dimensions.current.sizes().userPinItem.value),
        modifier = modifier,
        state = gridState,
    ) {
        PinGridContent(userPins.toTypedArray(), isProMode, userPinViewModel, confirmViewModel, selectedPin, context)(this)
    }
}
