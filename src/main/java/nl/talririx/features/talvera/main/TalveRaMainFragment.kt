/*
 * Hosts the trips tab pager: on view creation it builds the pager adapter, links tabs to pages,
 * and opens the tab picked from the activity-scoped view model's query. It then observes that view
 * model's warning status and setting type for the life of the view and sets the shared title.
 */
package nl.talririx.features.talvera.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayoutMediator
import rge.tech.usuarios.R
import app.base.fragment.BaseBindingFragment
import app.databinding.TabPagerBinding
import app.main.ui.RouteOrTalveRaHandler
import torvivia.TalveRaMainFragmentHolder
import torvivia.TalveRaTabListener
import torvivia.TripsPagerAdapter
import torvivia.WarningStatusUpdater

class TalveRaMainFragment : BaseBindingFragment<ViewBinding>() {

    /** The lazy behind [viewModel]; Java click listeners read it as a field. */
    @JvmField
    val viewModelLazy = activityViewModels<TalveRaViewModel>()
    private val viewModel by viewModelLazy
    lateinit var fragmentPagerAdapter: TripsPagerAdapter

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return TabPagerBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        fragmentPagerAdapter = TripsPagerAdapter(this)

        // Tab indexes are zero-based, so a query of "settings" opens the third tab; any other
        // value, null included, opens the first.
        val tabNumberToSelect = if (viewModel.query == "settings") 2 else 0

        (binding as TabPagerBinding?)?.run {
            viewPager.adapter = fragmentPagerAdapter
            // The mediator is attached after the adapter is set, so tabs are built from the
            // adapter's pages before one is selected.
            TabLayoutMediator(tabLayout, viewPager, TalveRaMainFragmentHolder(this@TalveRaMainFragment)).attach()

            tabLayout.addOnTabSelectedListener(TalveRaTabListener(this@TalveRaMainFragment))
            // getTabAt returns null for an index past the last tab, and the safe call then selects
            // nothing.
            val tab = tabLayout.getTabAt(tabNumberToSelect)
            tab?.select()
        }

        val appContext = view.context

        (binding as TabPagerBinding?)?.run {
            // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.warningStatus.observe(this@TalveRaMainFragment.viewLifecycleOwner, WarningStatusUpdater(appContext, this@TalveRaMainFragment, this))
        }

        viewModel.title.value = view.context.getString(R.string.trip_logging)
        viewModel.settingType.observe(viewLifecycleOwner, RouteOrTalveRaHandler(this, 2))
    }

    /**
     * The subscription-ended dialog was closed (WarningStatusUpdater): the warning stays as the
     * banner over the export-only trips, whose tap offers reactivation.
     */
    fun dismissWarning() {
        (binding as TabPagerBinding?)?.contentLayout?.visibility = View.VISIBLE
    }
}
