package app.alerts

/**
 * Predicate that matches a MapMarkerLayer.HashEntry whose id equals the given id.
 */
private class HashEntryFilter(
    private val id: Int,
) : (MapMarkerLayer.HashEntry) -> Boolean {
    override fun invoke(p1: MapMarkerLayer.HashEntry): Boolean = p1.id == id
}
