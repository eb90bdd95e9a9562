/*
 * Builds a snackbar view with a message, an optional action button and a countdown timer, reading
 * text, duration and colors from XML attributes. Each public property's setter pushes its value
 * onto the inflated binding, and property initializers never run those setters, so the init block
 * re-assigns every property to itself once the attributes are read. The view starts transparent
 * and GONE outside edit mode, and the action click is handed to SnackBarActionClick with this
 * view.
 */
package nl.talririx.fmcore.views.snackbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import rge.tech.usuarios.R
import rge.tech.usuarios.databinding.ViewSnackbarActionBinding
import app.snackbar.SnackBarActionClick
import app.snackbar.SnackBarCountdownTimer
import app.resources.StyleableAttrs

class CustomActionSnackBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    //STATICS
    companion object {
        const val DEFAULT_STYLE = 0
    }

    //PRIVATE
    private val binding = ViewSnackbarActionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposed as a plain field for Java callers; it stays null until the durationMs setter first
     * runs in init.
     */
    @JvmField
    var dismissTimer: SnackBarCountdownTimer? = null

    //PUBLIC
    var title: String? = "Snackbar title"
        set(newValue) {
            field = newValue
            binding.snackbarMessage.text = newValue
        }

    var actionText: String? = null
        set(newValue) {
            field = newValue
            binding.snackbarAction.text = newValue
            // A null text hides the button, so a snackbar with no action text shows only its
            // message.
            binding.snackbarAction.visibility = if (newValue == null) View.GONE else View.VISIBLE
        }

    var durationMs: Int = 15000
        set(newValue) {
            field = newValue

            // Cancelling first keeps the replaced timer from running on after this reference is
            // overwritten.
            dismissTimer?.cancel()
            dismissTimer = SnackBarCountdownTimer(this, newValue.toLong())
        }

    //SETTERS
    var titleColor = ContextCompat.getColor(context, R.color.fm_black)
        set(value) {
            field = value
            binding.snackbarMessage.setTextColor(value)
        }

    var actionColor = ContextCompat.getColor(context, R.color.fm_black)
        set(value) {
            field = value
            binding.snackbarAction.setTextColor(value)
        }

    //INIT
    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.CustomActionSnackBar,
                DEFAULT_STYLE,
                0
            ).use {
                // getString returns null for an absent attribute, so an XML snackbar without a
                // title shows no text rather than the default.
                title = it.getString(5)
                actionText = it.getString(1)
                durationMs = it.getInt(4, 15000)

                titleColor = it.getColor(3, ContextCompat.getColor(context, R.color.fm_black))
                // The fallback differs from the property default: with attrs the action defaults
                // to action_color, without attrs it stays fm_black.
                actionColor = it.getColor(0, ContextCompat.getColor(context, R.color.action_color))
            }
        }

        //Hidden until shown
        if (!isInEditMode) {
            alpha = 0f
            visibility = View.GONE
        }

        //Recreate the dismiss timer with the final duration
        durationMs = durationMs
        invalidate()

        //Set values so these are put on the textviews
        title = title
        actionText = actionText
        titleColor = titleColor
        actionColor = actionColor

        //Click
        binding.snackbarAction.setOnClickListener(SnackBarActionClick(this))
        invalidate()
    }
}
