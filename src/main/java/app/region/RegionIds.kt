package app.region

/** Region (country) ids the map's report overlays are loaded for. */
object RegionIds {
    /** No region yet: the first camera idle always loads the region it finds. */
    const val DEFAULT = -1
}
