package map

/** Who moves the map's camera: its default mode, or the route overview fitting the routes in view. */
enum class CameraState {
    DEFAULT,
    OVERVIEW,
}
