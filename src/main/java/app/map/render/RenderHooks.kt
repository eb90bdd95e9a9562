package app.map.render

/**
 * Hooks around the map overlays' rendering; a listener set here runs each time an overlay has
 * built its features (on the thread that built them).
 */
object RenderHooks {
    @Volatile
    var featuresBuiltListener: (() -> Unit)? = null

    @JvmStatic
    fun onFeaturesBuilt() {
        featuresBuiltListener?.invoke()
    }
}
