package app.fab

/**
 * The whole item is passed back to onFabItemClicked, so the handler can tell which one was tapped.
 */
class FabItem(
    val iconId: Int,
    @JvmField val label: String,
    val onFabClicked: () -> Any?,
    val disabled: Boolean = false,
    val badgeCount: Int = 0,
) {
    /** The icon's drawable resource id, as the Java item slots read it. */
    @JvmField val icon: Int = iconId
}
