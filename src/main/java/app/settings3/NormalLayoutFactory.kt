/*
 * Each call builds a new SettingsNormalLayout from the multi-check layout's context and the entry
 * key, which must be a String.
 */
package app.settings3

import nl.talririx.views.settings.SettingsMultiCheckLayout
import nl.talririx.views.settings.SettingsNormalLayout

class NormalLayoutFactory(val layout: SettingsMultiCheckLayout, val entry: Map.Entry<*, *>) : () -> Any {
    override fun invoke(): Any {
        return SettingsNormalLayout(layout.context, entry.key as String)
    }
}
