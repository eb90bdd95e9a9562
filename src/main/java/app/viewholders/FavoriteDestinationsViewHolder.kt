/*
 * A list row that shows a horizontal strip of three destination tiles built from a
 * FlagPairItemKey. bind casts the item, connects the shared adapter with a horizontal layout,
 * fills in the tiles and makes the holder the adapter's item listener. The adapter passes tile
 * clicks to accept, which forwards them to the holder's state listener, if one is set.
 */
package app.viewholders

import ui.list.adapters.ListItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FavoriteDestinationsBinding
import ui.holder.ViewBindingHolder
import ui.list.ListItem
import app.callbacks.ItemConsumer
import nl.talririx.fmcore.data.enums.DestinationGroup
import rge.tech.usuarios.R
import app.lazy.keys.FlagPairItemKey
import app.lazy.keys.IndexedGroupItem

class FavoriteDestinationsViewHolder(
    group: ViewGroup
) : ViewBindingHolder<FavoriteDestinationsBinding, ListItem>(
    FavoriteDestinationsBinding.inflate(LayoutInflater.from(group.context), group, false)
), ItemConsumer<ListItem> {

    /**
     * Created on first bind and then reused by this holder. Each rebind replaces the tile list and
     * does not build a new adapter.
     */
    private val adapter by lazy {
        ListItemAdapter()
    }

    override fun bind(item: ListItem) {
        // Any other ListItem type throws ClassCastException here.
        val item2 = item as FlagPairItemKey
        val binding = binding as FavoriteDestinationsBinding
        val recyclerView = binding.favoriteDestinationsRecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

        // Always three tiles in order home, work, favorites; home and work fall back to the plus
        // icon when the item's first or second flag is false.
        adapter.setListItems(
            listOf(
                IndexedGroupItem(
                    firstId = if (item2.reported) R.drawable.ic_house_low_details else R.drawable.ic_plus_blue,
                    secondId = R.string.common_home,
                    destinationGroup = DestinationGroup.HOME
                ),
                IndexedGroupItem(
                    firstId = if (item2.isNotExpanded) R.drawable.ic_work_case else R.drawable.ic_plus_blue,
                    secondId = R.string.common_work,
                    destinationGroup = DestinationGroup.WORK
                ),
                IndexedGroupItem(
                    firstId = R.drawable.ic_star,
                    secondId = R.string.favorites,
                    destinationGroup = DestinationGroup.FAVORITES
                )
            )
        )

        // Set on every bind so that tile clicks always come back through accept.
        adapter.itemListener = this
    }

    override fun accept(listItem: ListItem) {
        // Read once into a local, so the null check and the call use the same value. With no
        // listener, clicks are dropped.
        val listener = state
        if (listener != null) {
            listener.accept(listItem)
        }
    }
}
