package ui.holder

import androidx.viewbinding.ViewBinding
import ui.list.ListItem

/**
 * Passes the binding's root as the item view, so itemView is that layout.
 */
abstract class ViewBindingHolder<VB : ViewBinding, L : ListItem>(val binding: VB) :
    ItemViewHolder<L>(binding.root)
