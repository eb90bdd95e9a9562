package ui.holder

import androidx.viewbinding.ViewBinding
import ui.list.ListItem

/**
 * Passes the binding's root as the item view, so itemView is that layout.
 */
abstract class ViewBindingHolder<VB : ViewBinding, L : ListItem>(@JvmField val binding: VB) :
    ItemViewHolder<L>(binding.root)
{
    /** The binding for Java callers that read it through a getter; others read the field. */
    fun getBinding(): VB = binding
}
