package nl.talririx.views.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.TwoPanelsBinding
import app.core.coroutines.ViewUtils
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import rge.tech.usuarios.R

class SettingsMultiCheckLayout(context: Context, attrs: AttributeSet) : SettingsLayout(context, attrs) {

    val binding: TwoPanelsBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_settings_multi_check, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val rootLayout = view as NightmodeLinearLayout
        binding = TwoPanelsBinding(rootLayout, rootLayout)

        disableSeparator()
    }

    /**
     * Rebuilds every row. Clicking a row re-runs this with that row's key, so the check mark moves
     * by redrawing the whole list.
     */
    fun populateEntries(selectedKey: String?, list: HashMap<*, *>): Unit = binding.rightPanel.run {
        removeAllViews()

        // True only for the first entry in HashMap iteration order, which is not insertion order.
        var isDefaultSelected = true

        list.entries.forEach { entry ->
            // Never read, so only the lazy holder is created
            val title by lazy { entry.value.toString() }
            val itemView by lazy { SettingsNormalLayout(this@SettingsMultiCheckLayout.context, entry.key as String) }

            // Without a selected key the first entry is checked
            val isSelected = selectedKey == null && isDefaultSelected || entry.key == selectedKey
            // The row shows its key (ContextKeyProvider's view); a tap checks it and runs its Runnable.
            itemView.setOnClickListener(app.settings3.CheckedItemClickListener(this@SettingsMultiCheckLayout, list, entry))
            ViewUtils.setVisible(itemView.binding.checkMark, isSelected, false)
            addView(itemView)
            isDefaultSelected = false
        }
    }
}
