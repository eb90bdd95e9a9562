/*
 * Each call builds a new ModeSwitchMap from the layout's context and the entry key, cast to
 * String.
 */
package app.settings3

import nl.talririx.views.settings.SettingsMultiCheckLayout

class ContextKeyProvider(val layout: SettingsMultiCheckLayout, val entry: Map.Entry<*, *>) : () -> Any {
    override fun invoke(): Any {
        return ModeSwitchMap(layout.context, entry.key as String)
    }
}
