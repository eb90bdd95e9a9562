package ui.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * An [FMDialog] with one positive button and, when [showExtraAction] is set, an extra action (icon, tint and
 * text) below it. FMDialog draws no close icon, so [showCloseIcon] false is the form it has; the dialog is
 * still dismissed by a back press or a tap outside.
 */
@Composable
fun EditDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String,
    @DrawableRes icon: Int? = null,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    positiveButtonText: String,
    showCloseIcon: Boolean = false,
    @DrawableRes extraActionIcon: Int? = null,
    extraActionIconTint: Color? = null,
    onExtraAction: (() -> Unit)? = null,
    showExtraAction: Boolean = false,
    extraActionText: String? = null,
) {
    FMDialog(
        modifier = modifier,
        title = title,
        description = description,
        iconRes = icon,
        onDismiss = onDismiss,
        onPrimaryAction = onPositiveClick,
        primaryButtonText = positiveButtonText,
        tertiaryButtonIconRes = extraActionIcon,
        tertiaryButtonIconTint = extraActionIconTint,
        onTertiaryAction = onExtraAction,
        showTertiaryButton = showExtraAction,
        tertiaryButtonText = extraActionText,
    )
}
