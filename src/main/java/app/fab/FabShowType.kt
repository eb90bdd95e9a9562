package app.fab

/** Where the item buttons open relative to the main button: above, below, to its left or right. */
enum class FabShowType { TOP, BOTTOM, LEFT, RIGHT }
