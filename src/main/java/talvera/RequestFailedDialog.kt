/*
 * Fills a failure layout with an image and two buttons, choosing the title, description, image and
 * button state by failure type. One when block sets the texts and second-button visibility. Both
 * buttons then get listeners built from the type, the binding, the optional callback and this
 * view. createBinding inflates the layout and attaches it to this view.
 */
package talvera

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ImageButtonsBinding
import app.ui3.ViewBindingLayout
import rge.tech.usuarios.R

/**
 * parameters is read only in the two generate cases. onButtonTap may be null and is handed to the
 * first button's listener unchecked.
 */
internal class RequestFailedDialog(context: Context, requestType: RequestFailureType, parameters: Bundle?, onButtonTap: (() -> Unit)?) : ViewBindingLayout<ViewBinding>(context) {

    init {
        // createBinding builds an ImageButtonsBinding. If binding held any other type, this cast
        // would throw ClassCastException.
        val b = binding as ImageButtonsBinding

        // Six types hide secondButton and keep the layout's own firstButton label.
        // GENERATE_FAILED, GENERATE_FAILED_NO_INTERNET and GET_TRIPS_FAILED show secondButton and
        // relabel firstButton with the try-again string. Only the two generate cases also swap the
        // image.
        when (requestType) {
            RequestFailureType.SAVE_FAILED -> {
                b.textSecond.text = context.getString(R.string.save_failed)
                b.textFirst.text = context.getString(R.string.save_failed_description)
                b.secondButton.visibility = View.GONE
            }
            RequestFailureType.DELETE_FAILED -> {
                b.textSecond.text = context.getString(R.string.delete_failed)
                b.textFirst.text = context.getString(R.string.delete_failed_description)
                b.secondButton.visibility = View.GONE
            }
            RequestFailureType.DELETE_MULTIPLE_FAILED -> {
                b.textSecond.text = context.getString(R.string.delete_failed)
                b.textFirst.text = context.getString(R.string.delete_multiple_failed_description)
                b.secondButton.visibility = View.GONE
            }
            RequestFailureType.IAP_FAILED -> {
                b.textSecond.text = context.getString(R.string.purchase_failed)
                b.textFirst.text = context.getString(R.string.purchase_failed_description)
                b.secondButton.visibility = View.GONE
            }
            RequestFailureType.EXPORT_FAILED -> {
                b.textSecond.text = context.getString(R.string.export_failed)
                b.textFirst.text = context.getString(R.string.export_failed_description)
                b.secondButton.visibility = View.GONE
            }
            RequestFailureType.GENERATE_FAILED -> {
                b.imageView.setImageResource(R.drawable.icon_request_failed_warning)
                // A null Bundle counts as one trip. A Bundle without the key yields getInt's
                // default of 0, which takes the plural branch. With 3, textSecond shows
                // generate_failed_multiple formatted with 3.
                val tripsCount = if (parameters!= null) parameters.getInt("failed_trips_count") else 1
                b.textSecond.text = if (tripsCount == 1)
                    context.getString(R.string.generate_failed_single)
                else
                    context.getString(R.string.generate_failed_multiple, tripsCount)
                b.textFirst.text = context.getString(R.string.generate_failed_description_server)
                b.firstButton.text = context.getString(R.string.screen_report_be_error_try_again)
                b.secondButton.visibility = View.VISIBLE
            }
            RequestFailureType.GENERATE_FAILED_NO_INTERNET -> {
                b.imageView.setImageResource(R.drawable.icon_request_failed_warning)
                // Same count rule as GENERATE_FAILED; only the description string differs.
                val tripsCount = if (parameters!= null) parameters.getInt("failed_trips_count") else 1
                b.textSecond.text = if (tripsCount == 1)
                    context.getString(R.string.generate_failed_single)
                else
                    context.getString(R.string.generate_failed_multiple, tripsCount)
                b.textFirst.text = context.getString(R.string.trip_logging_try_later_to_generate_trip_check_internet)
                b.firstButton.text = context.getString(R.string.screen_report_be_error_try_again)
                b.secondButton.visibility = View.VISIBLE
            }
            RequestFailureType.ADD_MANUAL_TRIP_FAILED -> {
                b.textSecond.text = context.getString(R.string.add_trip_manually_failed)
                b.textFirst.text = context.getString(R.string.add_trip_manually_failed_description)
                b.secondButton.visibility = View.GONE
            }
            RequestFailureType.GET_TRIPS_FAILED -> {
                b.textSecond.text = context.getString(R.string.get_trips_failed)
                b.textFirst.text = context.getString(R.string.get_trips_failed_descripten)
                b.firstButton.text = context.getString(R.string.screen_report_be_error_try_again)
                b.secondButton.visibility = View.VISIBLE
            }
        }

        // Listeners are set after the when block, so every type gets both listeners, including
        // types whose secondButton is hidden.
        b.firstButton.setOnClickListener(RequestFailedActionListener(requestType, b, onButtonTap, this))
        b.secondButton.setOnClickListener(RequestFailedDismissListener(this))
    }

    /**
     * The layout inflates with this view as parent but unattached, so it gets this layout's
     * params. The apply block then adds it as a child before bind reads it.
     */
    override fun createBinding(): ViewBinding = ImageButtonsBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_trip_logging_request_failed_dialog, this, false).apply { addView(this) })
}
