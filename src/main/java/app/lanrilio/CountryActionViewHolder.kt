/*
 * Row holder for a CountryActionTextListItem. It inflates the layout and checks for its required
 * children, then on each bind fills two text views, shows or hides a check mark and sets a click
 * listener. The binding is built in the companion before the superclass receives it, so a faulty
 * layout fails when the holder is constructed.
 */
package app.lanrilio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.ListCountryActionTextBinding
import ui.list.ListItem
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.models.listitems.country.CountryActionTextListItem
import rge.tech.usuarios.R
import rge.tech.usuarios.R.id as ViewIds
import ui.holder.ViewBindingHolder

class CountryActionViewHolder(group: ViewGroup) :
    ViewBindingHolder<ListCountryActionTextBinding, ListItem>(createBinding(group)) {
    companion object {
        // Inflates the row and fails when one of the required child views is missing
        private fun createBinding(parent: ViewGroup): ListCountryActionTextBinding {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.list_item_country_action_text,
                parent,
                false
            )
            // Before each lookup, missingId is moved to the id being checked, so the exception
            // names the first view that was not found. The order is firstText, listItemChecked,
            // then secondText.
            var missingId = R.id.firstText
            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.firstText) != null) {
                missingId = R.id.listItemChecked
                val checked = ViewBindings.findChildViewById<ImageView>(view, R.id.listItemChecked)
                if (checked != null) {
                    missingId = R.id.secondText
                    if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.secondText) != null) {
                        return ListCountryActionTextBinding(view as NightmodeLinearLayout, checked)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    val iconText: TextView
    val textView: TextView

    init {
        iconText = itemView.findViewById(ViewIds.firstText)
        textView = itemView.findViewById(ViewIds.secondText)
    }

    /**
     * The cast requires a CountryActionTextListItem; any other ListItem throws ClassCastException.
     */
    override fun bind(listItem: ListItem) {
        val i = listItem as CountryActionTextListItem
        iconText.setText(i.icon)
        textView.setText(i.text)
        // GONE, rather than INVISIBLE, keeps an unselected row from reserving space for the check
        // mark.
        binding.listItemChecked.visibility = if (i.isSelected) View.VISIBLE else View.GONE
        // Each bind sets a new listener, replacing the one from the earlier bind.
        itemView.setOnClickListener(CountryActionClickListener(i))
    }

}
