package app.ui.animation

/** The edge a view springs in from, or out to, when its visibility is animated. */
enum class SpringDirection {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;

    fun isVertical(): Boolean = this == TOP || this == BOTTOM
}
