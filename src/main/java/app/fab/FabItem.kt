package app.fab

/**
 * The whole item is passed back to onFabItemClicked, so the handler can tell which one was tapped.
 */
class FabItem(
    val position: Int,
    val label: String,
    val onFabClicked: () -> Unit
)
