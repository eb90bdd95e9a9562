package ui.dialogs

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * The app's standard dialog, drawn by FMDialog: the confirm button always shows; the dismiss
 * button shows when [dismissText] and [onDismissClick] are given, the tertiary one when
 * [tertiaryText] and [onTertiary] are. A closeable dialog also closes on back and taps outside
 * ([onDismiss]). FMDialog's content runs the description through the markup parser, so
 * [descriptionRendersHtml] texts show their markup.
 */
@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String,
    descriptionRendersHtml: Boolean = false,
    @DrawableRes icon: Int? = null,
    onDismiss: () -> Unit,
    confirmText: String,
    @DrawableRes confirmIcon: Int? = null,
    onConfirm: () -> Any?,
    dismissText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    tertiaryText: String? = null,
    @DrawableRes tertiaryIcon: Int? = null,
    onTertiary: (() -> Any?)? = null,
    isCloseable: Boolean = true,
) {
    FMDialog(
        modifier = modifier,
        title = title,
        description = description,
        iconRes = icon,
        onDismiss = onDismiss,
        onPrimaryAction = { onConfirm() },
        primaryButtonText = confirmText,
        primaryButtonIconRes = confirmIcon,
        onSecondaryAction = onDismissClick,
        showSecondaryButton = dismissText != null && onDismissClick != null,
        secondaryButtonText = dismissText,
        tertiaryButtonIconRes = tertiaryIcon,
        onTertiaryAction = onTertiary?.let { action -> { action() } },
        showTertiaryButton = tertiaryText != null && onTertiary != null,
        tertiaryButtonText = tertiaryText,
        properties = DialogProperties(
            dismissOnBackPress = isCloseable,
            dismissOnClickOutside = isCloseable,
            usePlatformDefaultWidth = false,
        ),
    )
}
