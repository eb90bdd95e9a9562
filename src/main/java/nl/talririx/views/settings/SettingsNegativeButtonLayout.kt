/*
 * Inflates a settings row with one text label, checks that the inflated layout has its main
 * layout, top separator and text view, and builds the binding from the root and the text view. The
 * label text then comes from the XML attributes, read once during construction.
 */
package nl.talririx.views.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.SettingsNegativeButtonBinding
import nl.talririx.fmcore.views.nightmode.NightmodeView
import app.di2.StyleableIds
import rge.tech.usuarios.R

class SettingsNegativeButtonLayout(context: Context, attrs: AttributeSet) : SettingsLayout(context, attrs) {

    val binding: SettingsNegativeButtonBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_settings_negative_button, this, false)
        addView(view)

        // Fails on the first required child view the layout lacks
        fun <T : View> requireChildView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireChildView<RelativeLayout>(R.id.mainLayout)
        requireChildView<NightmodeView>(R.id.topSeparator)
        val txtPrimary = requireChildView<TextView>(R.id.txtPrimary)
        // Only the text view goes into the binding. The main layout and separator results are
        // dropped, so a layout missing either one throws here.
        binding = SettingsNegativeButtonBinding(view as LinearLayout, txtPrimary)

        val attributes = context.theme.obtainStyledAttributes(
                attrs, StyleableIds.settingsNegativeButtonLayout, 0, 0)

        // Recycle sits in finally, so the typed array is released even if getString throws. The
        // string at index 9 is null when unset, and a TextView shows null as empty text.
        val text = try {
            attributes.getString(9)
        } finally {
            attributes.recycle()
        }
        binding.txtPrimary.text = text
    }
}
