/*
 * Lists the selectable map styles, each keyed by a preference name with an optional style
 * location; DEFAULT carries none.
 */
package nl.talririx.fmcore.data.enums

enum class MapLibreStyle(val prefName: String, val url: String?) {
    DEFAULT("default", null),
    LIGHT_COLOR("light_color", "https://storage.example/debug_maps/light_color.json"),
    LIGHT_GRAY("light_gray", "https://storage.example/debug_maps/light_gray.json"),
    DARK_COLOR("dark_color", "https://storage.example/debug_maps/dark_color.json"),
    DARK_GRAY("dark_gray", "https://storage.example/debug_maps/dark_gray.json"),
    ;

    companion object {
            fun fromName(name: String): MapLibreStyle {
                // An unknown or stale preference name falls back to DEFAULT.
                return MapLibreStyle.entries.firstOrNull { it.prefName == name } ?: DEFAULT
            }
    }
}
