/*
 * Turns a nullable billing response code into a localized error dialog shown through FMDialog.
 * Title and description are picked per code in separate branches, so codes can share one and not
 * the other. Codes 1, 3, 12 and -1 make the primary button a retry action and add a second close
 * button.
 */
package billing.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import language.stringResourceLocale
import rge.tech.usuarios.R
import ui.dialogs.FMDialog

/**
 * Codes with no branch, including 0, still show a dialog, but with empty title and description and
 * a single close button.
 */
@Composable
fun BillingResponseDialog(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    responseCode: Int?,
) {
    // Returning before any string lookup means a null code composes no dialog at all.
    if (responseCode == null) return

    val title = when (responseCode) {
        1 -> stringResourceLocale(R.string.billing_dialog_error_title_user_canceled)
        2 -> stringResourceLocale(R.string.billing_dialog_error_title_service_unavailiable)
        3 -> stringResourceLocale(R.string.billing_dialog_error_title_billing_unavailable)
        4 -> stringResourceLocale(R.string.common_sorry)
        5 -> stringResourceLocale(R.string.billing_dialog_error_title_developer_error)
        6 -> stringResourceLocale(R.string.billing_dialog_error_title_error)
        7 -> stringResourceLocale(R.string.billing_dialog_error_title_item_already_owned)
        // Codes 8 and 12 share this title but get separate descriptions below; for example, 12
        // shows the network error text.
        8, 12 -> stringResourceLocale(R.string.billing_dialog_error_title_item_not_owned_or_network_error)
        -1 -> stringResourceLocale(R.string.billing_dialog_error_title_service_disconnected)
        -2 -> stringResourceLocale(R.string.billing_dialog_error_title_feature_not_supported)
        else -> ""
    }

    val description = when (responseCode) {
        1 -> stringResourceLocale(R.string.billing_dialog_error_description_user_canceled)
        2 -> stringResourceLocale(R.string.billing_dialog_error_description_service_unavailable)
        3 -> stringResourceLocale(R.string.billing_dialog_error_description_billing_unavailable)
        4 -> stringResourceLocale(R.string.billing_dialog_error_description_item_unavailable)
        // Here 5 and 6 share one description although their titles above differ.
        5, 6 -> stringResourceLocale(R.string.billing_dialog_error_description_developer_error_or_error)
        7 -> stringResourceLocale(R.string.billing_dialog_error_description_item_already_owned)
        8 -> stringResourceLocale(R.string.billing_dialog_error_description_item_not_owned)
        12 -> stringResourceLocale(R.string.billing_dialog_error_description_network_error)
        -1 -> stringResourceLocale(R.string.billing_dialog_error_description_service_disconnected)
        -2 -> stringResourceLocale(R.string.billing_dialog_error_description_feature_not_supported)
        else -> ""
    }

    // The retry set 1, 3, 12, -1 appears three times; keep them in step, or a button could read
    // try again while calling onDismiss.
    val confirmText = stringResourceLocale(
        if (responseCode == 1 || responseCode == 3 || responseCode == 12 || responseCode == -1) R.string.common_try_again else R.string.close
    )

    val onPositiveButtonAction = when (responseCode) {
        1, 3, 12, -1 -> onRetry
        else -> onDismiss
    }

    val showSecondButton = when (responseCode) {
        1, 3, 12, -1 -> true
        else -> false
    }

    val closeText = stringResourceLocale(R.string.close)

        // onDismiss serves both dismissal and the secondary button, so closing either way behaves
        // the same.
        FMDialog(
            modifier = modifier,
            title = title,
            description = description,
            onDismiss = onDismiss,
            onPrimaryAction = onPositiveButtonAction,
            primaryButtonText = confirmText,
            showSecondaryButton = showSecondButton,
            onSecondaryAction = onDismiss,
            secondaryButtonText = closeText,
        )

}
