package app.viewholders

import android.view.View
import app.databinding.ListItemAddHomeWorkEmptyBinding
import app.databinding.ListItemLinkContactsBinding
import app.databinding.ListItemRouteSearchEmptyBinding
import app.databinding.ListItemSearchRouteBinding
import app.lazy.keys.DestinationGroupItem
import nl.talririx.fmcore.data.enums.DestinationGroup
import rge.tech.usuarios.R
import ui.holder.ViewBindingHolder
import ui.list.ListItem

// The route search list's fixed rows (ListItemAdapter types 123 to 126). A tap on a row hands its
// item to the list's consumer (state), as the other rows do.

private fun ViewBindingHolder<*, ListItem>.handOnClick(view: View, item: ListItem) {
    view.setOnClickListener { state?.accept(item) }
}

/** The search's empty result: its text, with the spinner hidden. */
class RouteSearchEmptyViewHolder(binding: ListItemRouteSearchEmptyBinding) :
    ViewBindingHolder<ListItemRouteSearchEmptyBinding, ListItem>(binding) {
    override fun bind(item: ListItem) {
        binding.progress.visibility = View.GONE
        binding.noResultTextView.visibility = View.VISIBLE
    }
}

/** The row that opens the route search (PlaceholderItemKey). */
class SearchRouteViewHolder(binding: ListItemSearchRouteBinding) :
    ViewBindingHolder<ListItemSearchRouteBinding, ListItem>(binding) {
    override fun bind(item: ListItem) = handOnClick(binding.root, item)
}

/** The row that adds the home or work address (DestinationGroupItem). */
class AddHomeWorkViewHolder(binding: ListItemAddHomeWorkEmptyBinding) :
    ViewBindingHolder<ListItemAddHomeWorkEmptyBinding, ListItem>(binding) {
    override fun bind(item: ListItem) {
        val group = (item as DestinationGroupItem).destinationGroup
        binding.title.text = getString(if (group == DestinationGroup.WORK) R.string.common_work else R.string.common_home)
        handOnClick(binding.root, item)
    }
}

/** The row that links the contacts (SimpleItemKey). */
class LinkContactsViewHolder(binding: ListItemLinkContactsBinding) :
    ViewBindingHolder<ListItemLinkContactsBinding, ListItem>(binding) {
    override fun bind(item: ListItem) = handOnClick(binding.root, item)
}
