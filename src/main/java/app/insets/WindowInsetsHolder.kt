package app.insets

/** The system bar heights in pixels as last measured; 0 or below means not known yet. */
object WindowInsetsHolder {
    @JvmStatic
    var statusBarHeight: Int = 0

    @JvmStatic
    var navigationBarHeight: Int = 0
}
