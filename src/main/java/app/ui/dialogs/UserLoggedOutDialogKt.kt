/*
 * Builds the logged-out notice as an EditDialog with a title, a description and an orange alert
 * icon. Its positive button, labelled as logging in again, calls onLogOut. An extra link-styled
 * action labelled as going to support calls onExtraAction. The JvmName fixes the Java-visible
 * class name for these top-level functions.
 */
@file:JvmName("UserLoggedOutDialogKt")
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import rge.tech.usuarios.R
import theme2.ColorResources
import ui.dialogs.EditDialog

@Composable
internal fun UserLoggedOutDialog(
    modifier: Modifier = Modifier,
    onLogOut: () -> Unit,
    onDismiss: () -> Unit,
    onExtraAction: () -> Unit,
) {
    // With showCloseIcon set to false, the user can leave only through onDismiss, the positive
    // button or the extra action. All three are supplied by the caller.
    EditDialog(
        modifier = modifier,
        title = stringResource(id = R.string.you_are_logged_out),
        description = stringResource(id = R.string.logged_out_dialog_text),
        icon = R.drawable.ic_orange_alert,
        onDismiss = onDismiss,
        onPositiveClick = onLogOut,
        positiveButtonText = stringResource(id = R.string.log_in_again_common),
        showCloseIcon = false,
        extraActionIcon = R.drawable.ic_link,
        extraActionIconTint = ColorResources.LocalAppColors.current.base.palette.accent,
        onExtraAction = onExtraAction,
        showExtraAction = true,
        extraActionText = stringResource(id = R.string.go_to_support),
    )
}
