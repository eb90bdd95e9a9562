package ui.list

/**
 * An item of a RecyclerView list: its stable id, the view type that picks its view holder, and a
 * hash of its contents that tells the diff whether a kept item changed.
 */
interface ListItem {
    val itemId: Int
    val itemViewType: Int
    val contentHash: Int
}
