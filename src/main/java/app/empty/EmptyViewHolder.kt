package app.empty

import androidx.viewbinding.ViewBinding
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.models.listitems.empty.EmptyListItem
import ui.holder.ViewBindingHolder
import ui.list.ListItem

/** A row of empty space: the item's height, in its day and night background colours. */
class EmptyViewHolder(binding: ViewBinding) : ViewBindingHolder<ViewBinding, ListItem>(binding) {

    /** The view that takes the height and colours; set by the adapter when the holder is made. */
    var emptyView: NightmodeView? = null

    override fun bind(item: ListItem) {
        val emptyItem = item as EmptyListItem
        val view = emptyView ?: return
        view.layoutParams = view.layoutParams.apply { height = emptyItem.height }
        val dayColor = emptyItem.backgroundColor ?: android.R.color.transparent
        view.setColorResources(dayColor, emptyItem.backgroundNightColor ?: dayColor)
    }
}
