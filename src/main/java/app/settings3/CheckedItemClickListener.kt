/*
 * On a click, refills the multi-check layout from the clicked row's primary text and the map, then
 * runs the entry's value, which must be a Runnable.
 */
package app.settings3

import android.view.View
import android.widget.TextView
import nl.talririx.views.settings.SettingsMultiCheckLayout
import rge.tech.usuarios.R

class CheckedItemClickListener(val layout: SettingsMultiCheckLayout, val map: HashMap<*, *>, val entry: Map.Entry<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        val tv = v.findViewById<TextView>(R.id.txtPrimary)
        layout.populateEntries(tv.text.toString(), map)
        (entry.value as Runnable).run()
    }
}
