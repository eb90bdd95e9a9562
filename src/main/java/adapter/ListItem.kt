package adapter

/**
 * A row of a ListItemAdapter list: its view type picks the view holder, its id keeps the row's
 * identity across updates, and its content hash tells whether the row has to be bound again.
 */
interface ListItem {
    val itemViewType: Int
    val itemId: Int
    val contentHash: Int
}
