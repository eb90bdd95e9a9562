/*
 * Builds the error dialog shown after a failed request, choosing texts and buttons from the
 * RequestFailureType. Every type shares a 60 dp error icon as content with a top margin of 32.
 * Most types then set a title, a description and a single close button with an empty click lambda.
 * Both generate types switch to a warning icon, set a bold title of size 30 directly, and offer
 * try-again plus close; GET_TRIPS_FAILED also offers two buttons. The caller gets the built dialog
 * and decides when to show it.
 */
package tripdetail

import android.content.Context
import android.text.SpannableString
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.coroutines.dpToPixels
import app.dialog7.DialogBuilder
import rge.tech.usuarios.R
import talvera.RequestFailureType

object RequestFailedDialog {
    fun createErrorDialog(context: Context, type: RequestFailureType): DialogBuilder {
        val dialogBuilder = DialogBuilder.Builder(context)
        // One ImageView serves as the content of every dialog; some branches only change its
        // drawable later.
        val errorIcon = ImageView(context)
        errorIcon.layoutParams = ConstraintLayout.LayoutParams(60.dpToPixels(), 60.dpToPixels())
        errorIcon.setImageResource(R.drawable.icon_request_failed_error)
        dialogBuilder.setContent(content = errorIcon, contentTopMargin = 32)
        when (type) {
            RequestFailureType.SAVE_FAILED -> {
                dialogBuilder.setTitle(title = R.string.save_failed)
                dialogBuilder.setDescription(description = R.string.save_failed_description)
                // The click lambda is empty, so no action beyond the dialog's own button handling
                // is tied to the close button.
                dialogBuilder.setPrimaryButton(buttonText = R.string.action_close, onPrimaryButtonClicked = {})
            }
            RequestFailureType.DELETE_FAILED -> {
                dialogBuilder.setTitle(title = R.string.delete_failed)
                dialogBuilder.setDescription(description = R.string.delete_failed_description)
                dialogBuilder.setPrimaryButton(buttonText = R.string.action_close, onPrimaryButtonClicked = {})
            }
            // Uses the same title as DELETE_FAILED and differs only in its description.
            RequestFailureType.DELETE_MULTIPLE_FAILED -> {
                dialogBuilder.setTitle(title = R.string.delete_failed)
                dialogBuilder.setDescription(description = R.string.delete_multiple_failed_description)
                dialogBuilder.setPrimaryButton(buttonText = R.string.action_close, onPrimaryButtonClicked = {})
            }
            RequestFailureType.IAP_FAILED -> {
                dialogBuilder.setTitle(title = R.string.purchase_failed)
                dialogBuilder.setDescription(description = R.string.purchase_failed_description)
                dialogBuilder.setPrimaryButton(buttonText = R.string.action_close, onPrimaryButtonClicked = {})
            }
            RequestFailureType.EXPORT_FAILED -> {
                dialogBuilder.setTitle(title = R.string.export_failed)
                dialogBuilder.setDescription(description = R.string.export_failed_description)
                dialogBuilder.setPrimaryButton(buttonText = R.string.action_close, onPrimaryButtonClicked = {})
            }
            RequestFailureType.GENERATE_FAILED -> {
                // The icon is already set as content above, so changing its drawable here changes
                // what this dialog shows.
                errorIcon.setImageResource(R.drawable.icon_request_failed_warning)
                val title = context.getString(R.string.generate_failed_single)
                // The title is set through these properties instead of setTitle, so it can be
                // bold, sized 30 and given a top margin of 32.
                dialogBuilder.titleIsBold = true
                dialogBuilder.titleText = SpannableString.valueOf(title)
                dialogBuilder.titleSize = 30f
                dialogBuilder.titleMarginTop = 32
                dialogBuilder.setDescription(description = R.string.generate_failed_description_server)
                // No retry action is attached here, because the try-again handler is an empty
                // lambda.
                dialogBuilder.setPrimaryButton(buttonText = R.string.screen_report_be_error_try_again, onPrimaryButtonClicked = {})
                dialogBuilder.setSecondaryButton(buttonText = R.string.action_close)
            }
            RequestFailureType.GENERATE_FAILED_NO_INTERNET -> {
                errorIcon.setImageResource(R.drawable.icon_request_failed_warning)
                val title = context.getString(R.string.generate_failed_single)
                dialogBuilder.titleIsBold = true
                dialogBuilder.titleText = SpannableString.valueOf(title)
                dialogBuilder.titleSize = 30f
                dialogBuilder.titleMarginTop = 32
                dialogBuilder.setDescription(description = R.string.trip_logging_try_later_to_generate_trip_check_internet)
                // Differs from GENERATE_FAILED only in its description and in passing toDialogEnd
                // = true for the primary button.
                dialogBuilder.setPrimaryButton(buttonText = R.string.screen_report_be_error_try_again, toDialogEnd = true, onPrimaryButtonClicked = {})
                dialogBuilder.setSecondaryButton(buttonText = R.string.action_close)
            }
            RequestFailureType.ADD_MANUAL_TRIP_FAILED -> {
                dialogBuilder.setTitle(title = R.string.add_trip_manually_failed)
                dialogBuilder.setDescription(description = R.string.add_trip_manually_failed_description)
                dialogBuilder.setPrimaryButton(buttonText = R.string.action_close, onPrimaryButtonClicked = {})
            }
            RequestFailureType.GET_TRIPS_FAILED -> {
                dialogBuilder.setTitle(title = R.string.get_trips_failed)
                dialogBuilder.setDescription(description = R.string.get_trips_failed_descripten)
                // Unlike the other non-generate types, this one offers try-again as the primary
                // button with close as the secondary.
                dialogBuilder.setPrimaryButton(buttonText = R.string.screen_report_be_error_try_again, onPrimaryButtonClicked = {})
                dialogBuilder.setSecondaryButton(buttonText = R.string.action_close)
            }
        }
        return dialogBuilder.build()
    }
}
