package map

/**
 * Undoes what the parking screen installed on the map controller: its map listener is cleared.
 */
class MapControllerResetAction(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.mapController.mapControllerListener = null
    }
}
