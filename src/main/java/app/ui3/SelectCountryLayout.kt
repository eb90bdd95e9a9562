/*
 * Builds a list of country rows with flags and names inside a view binding layout, marking the
 * current code as selected. Each row holds a CountrySelectAction that calls closeAction and then
 * selectFlagAction with its code. The binding comes from createBinding, which the base class calls
 * while it is being constructed, before this class's init block runs.
 */
package app.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ListLayoutBinding
import ui.list.adapters.ListItemAdapter
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.managers.AnimationLinearLayoutManager
import nl.talririx.models.listitems.country.CountryActionTextListItem
import nl.talririx.views.nightmode.NightmodeRecyclerView
import rge.tech.usuarios.R

class SelectCountryLayout(context: Context, val selectFlagAction:((countryCodeSelected:Int) -> Unit), val countryList:List<Int>, selectedCountryCode:Int): app.ui3.ViewBindingLayout<ListLayoutBinding>(context) {
    private val recyclerView: NightmodeRecyclerView
    /**
     * Replaced in init by selectedCountryCode, so 37 stays only if init is bypassed.
     */
    var selectedCode: Int = 37
    /**
     * This no-op overrides the base default, so a pick closes nothing unless a caller assigns it.
     */
    override var closeAction:() -> Unit = {}

    /**
     * Runs during the base constructor, so fields of this class such as recyclerView are not yet
     * set here.
     */
    override fun createBinding(): ListLayoutBinding {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_select_country, this, false)
        addView(view)

        val v = ViewBindings.findChildViewById<NightmodeRecyclerView>(view, R.id.selectCountryRecylerView)
        // A layout lacking the list view fails at once with a NullPointerException naming the
        // missing id.
        v ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.selectCountryRecylerView)))
        return ListLayoutBinding(view as NightmodeLinearLayout, v)
    }

    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    init {
        val listItems = ArrayList<CountryActionTextListItem>()
        val adapter = ListItemAdapter()
        this.selectedCode = selectedCountryCode

        listItems.clear()
        // Safe to read here because the base class built the binding first.
        recyclerView = binding.recyclerList

        // Rows follow the order of countryList; an empty list gives an empty list view.
        for(countryCode in countryList) {
            val countryLabel = UserCountries.getCountryDisplayNameWithOhter(countryCode, context)

            val icon = UserCountries.getFlag(countryCode)

            // Only rows whose code equals the selected code are marked, e.g. every row for 44 when
            // 44 is selected.
            val selected = (selectedCode == countryCode)

            val action = CountrySelectAction(this, countryCode)

            listItems.add(CountryActionTextListItem(countryLabel, icon, selected, action))
        }

        adapter.setListItems(listItems)

        recyclerView.layoutManager = AnimationLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
