/*
 * Base RecyclerView holder for ListItem rows. Subclasses implement bind, and the helper methods
 * resolve strings through the item view's context.
 */
package ui.holder

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.core.coroutines.getStringFormatted
import app.core.coroutines.getLocalizedString
import ui.list.ListItem
import app.callbacks.ItemConsumer

abstract class ItemViewHolder<T : ListItem>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until a caller assigns it.
     */
    var state: ItemConsumer<ListItem>? = null

    abstract fun bind(item: T)

    /**
     * The property and the function return the same itemView context.
     */
    val requireContext: Context get() = itemView.context

    fun requireContext(): Context = itemView.context

    fun getString(@StringRes id: Int): String {
        // Plain lookups go through getLocalizedString, while the overload with arguments goes
        // through getStringFormatted.
        return getLocalizedString(id, requireContext)
    }

    fun getString(@StringRes id: Int, vararg params: Any): String {
        // The spread operator passes each element of params as its own format argument.
        return requireContext.getStringFormatted(id, *params)
    }

    /** [getString] under the names the Java holders call: the plain string ... */
    fun getString2(@StringRes id: Int): String = getString(id)

    /** ... and the string with its format arguments filled. */
    fun getFormattedString(@StringRes id: Int, vararg params: Any): String = getString(id, *params)

}
