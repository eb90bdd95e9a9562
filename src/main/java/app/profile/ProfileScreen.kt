/*
 * Builds the profile screen: it collects the view model's profile state, registers two activity
 * result launchers, picks a placeholder portrait for the system theme and passes everything to a
 * scaffold. The top bar comes from ProfileTopBarContent with onClose, and the body from
 * ProfileScreenContent, which gets the scroll state, profile state, launchers, view model,
 * painter, formatter, dialog view model and the four edit callbacks. The photo picker's result
 * goes to PhotoPickHandler, which updates the picture and then calls onNavigateToCropScreen; the
 * other launcher's result goes to PictureResultHandler.
 */
package app.profile

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.compose.defaults.DefaultFMXScaffold
import app.ui.composables3.CompositionLocals
import app.ui.dialogs.ConfirmationDialogViewModel
import theme3.FMXTheme
import rge.tech.usuarios.R

@Composable
fun ProfileScreen(
    modifier: Modifier,
    viewModel: ProfileViewModel,
    dialogViewModel: ConfirmationDialogViewModel,
    onShowEditUsernameDialog: () -> Unit,
    onShowEditBirthDateDialog: () -> Unit,
    onShowGenderPickerBottomSheet: () -> Unit,
    onShowCountryPickerBottomSheet: () -> Unit,
    onNavigateToCropScreen: () -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val interceptor = CompositionLocals.LocalFormatter.current
    // The State is passed down whole, so the content reads the current profile where it is used
    // and recomposes when the flow emits.
    val state = viewModel.readonlyProfileState.collectAsState()
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(context, viewModel, onNavigateToCropScreen) {
            PictureResultHandler(
                context,
                viewModel,
                onNavigateToCropScreen,
            )
        },
    )
    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = remember(context, viewModel, onNavigateToCropScreen) {
            PhotoPickHandler(
                context,
                viewModel,
                onNavigateToCropScreen,
            )
        },
    )
    val scrollState =
        rememberScrollState(
            initial = 0,
        )
    // A dark system theme picks the white portrait and a light one the black portrait.
    val placeholderRes =
        if (isSystemInDarkTheme()) {
            R.drawable.ic_profile_portrait_white
        } else {
            R.drawable.ic_profile_portrait_black
        }
    val painter = painterResource(
        id = placeholderRes,
    )
    // The slot contents are composable lambda classes, wrapped here as composable lambdas.
    DefaultFMXScaffold(
        modifier =
            modifier.background(
                color = FMXTheme.colors.neutral.gray100,
            ),
        topBar = rememberComposableLambda(
            -1855475846,
            true,
            ProfileTopBarContent(onClose, 0),
        ) as @Composable () -> Unit,
        content = rememberComposableLambda(
            -53339976,
            true,
            ProfileScreenContent(
                scrollState,
                state,
                context,
                photoPickerLauncher,
                launcher,
                viewModel,
                painter,
                interceptor,
                dialogViewModel,
                onShowEditUsernameDialog,
                onShowEditBirthDateDialog,
                onShowGenderPickerBottomSheet,
                onShowCountryPickerBottomSheet,
            ),
        ) as @Composable () -> Unit,
    )
}
