package app.alerts

/**
 * An overlay the map controller starts and stops with the map, and that can be hidden without
 * being removed.
 */
interface MapOverlay {
    fun onStart() {}

    fun onStop() {}

    fun show()

    fun hide()
}
