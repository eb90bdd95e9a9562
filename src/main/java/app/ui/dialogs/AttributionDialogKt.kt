/*
 * Shows a closeable dialog with an HTML-rendered description and an icon. Two buttons run action
 * objects built from the current context. Both the close button and any other dismissal call the
 * caller's onDismiss.
 */
@file:JvmName("AttributionDialogKt")
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import rge.tech.usuarios.R
import ui.dialogs.AppDialog

@Composable
fun AttributionDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // LocalContext can only be read during composition, so the context is captured here and handed
    // to the confirm and tertiary action objects.
    val context = LocalContext.current
    AppDialog(
        modifier = modifier,
        description = stringResource(R.string.copyright_dialog_description),
        descriptionRendersHtml = true,
        icon = R.drawable.ic_copyright_dialog_icon,
        onDismiss = onDismiss,
        confirmText = stringResource(R.string.openstreetmap),
        confirmIcon = R.drawable.ic_open_in_new,
        onConfirm = OpenOpenStreetMapAction(context),
        tertiaryText = stringResource(R.string.openmaptiles),
        tertiaryIcon = R.drawable.ic_open_in_new,
        onTertiary = OpenOpenMapTilesAction(context),
        isCloseable = true,
        onDismissClick = { onDismiss() },
        dismissText = stringResource(R.string.close)
    )
}
