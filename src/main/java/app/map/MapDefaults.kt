package app.map

object MapDefaults {
    /** The map's padding before a screen sets one (MapLibreMapController.mapPadding starts at 0). */
    const val padding: Int = 0
}
