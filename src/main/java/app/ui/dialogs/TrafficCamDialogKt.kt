/*
 * Shows the traffic-camera dialog with an HTML-rendered description. Confirm runs
 * ConfirmDismissAction, which receives the context and onDismiss. The keep-on button and any other
 * dismissal only call onDismiss.
 */
@file:JvmName("TrafficCamDialogKt")
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import rge.tech.usuarios.R
import ui.dialogs.AppDialog

@Composable
fun TrafficCamDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // The context must be read during composition, so it is captured here for the confirm action.
    val context = LocalContext.current
    AppDialog(
        modifier = modifier,
        title = stringResource(R.string.speed_cam_type_traffic_cameras),
        description = stringResource(R.string.traffic_cam_dialog_content),
        descriptionRendersHtml = true,
        confirmText = stringResource(R.string.action_turn_it_off),
        dismissText = stringResource(R.string.action_keep_it_turned_on),
        icon = R.drawable.ic_traffic_cam,
        onDismiss = onDismiss,
        onConfirm = ConfirmDismissAction(context, onDismiss),
        onDismissClick = { onDismiss() }
    )
}
