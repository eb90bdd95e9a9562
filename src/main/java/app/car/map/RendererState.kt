package app.car.map

/**
 * What the car map may show: the map itself, or the screen asking to log in, to buy Pro or to
 * update the app.
 */
enum class RendererState {
    NOT_LOGGED_IN,
    NOT_PRO,
    VERSION_DEPRECATED,
    ALLOWED,
}
