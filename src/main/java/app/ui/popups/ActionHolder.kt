package app.ui.popups

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui3.ViewBindingLayout
import rge.tech.usuarios.R

/** The views of [ActionHolder]'s layout (popup_action_holder). */
class ActionHolderBinding(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val description: TextView,
    @JvmField val button: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * A feature's intro, shown in a dialogs.ActionDialog: its title and text (by [setType]) and one
 * button, whose click runs [action] (the caller sets it as [onAction]). [onResult] takes the night
 * mode flag and colours the intro for it.
 */
class ActionHolder(context: Context) : ViewBindingLayout<ActionHolderBinding>(context) {

    /** What the intro introduces: its title and text. */
    enum class IntroType(@StringRes val title: Int, @StringRes val text: Int) {
        TRIP_LOGGING(R.string.trip_logging_save_trip_automatically_title, R.string.trip_logging_save_trip_automatically_description),
    }

    /** Run by the button (dialogs2.DialogClickListener). */
    @JvmField
    var action: () -> Any? = {}

    var onAction: () -> Any?
        get() = action
        set(value) {
            action = value
        }

    init {
        addView(binding.root)
    }

    override fun createBinding(): ActionHolderBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.popup_action_holder, this, false) as LinearLayout
        return ActionHolderBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.description), root.findViewById(R.id.button))
    }

    fun setType(type: IntroType) {
        binding.title.setText(type.title)
        binding.description.setText(type.text)
    }

    /** Night mode on (true) shows the intro dark, else light; null keeps the light colours. */
    fun onResult(nightMode: Boolean?) {
        val dark = nightMode == true
        val background = ContextCompat.getColor(context, if (dark) R.color.fm_black else R.color.fm_white)
        val text = ContextCompat.getColor(context, if (dark) R.color.fm_white else R.color.fm_black)
        binding.root.setBackgroundColor(background)
        binding.title.setTextColor(text)
        binding.description.setTextColor(text)
    }
}
