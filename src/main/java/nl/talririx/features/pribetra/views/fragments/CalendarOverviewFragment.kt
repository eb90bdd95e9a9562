package nl.talririx.features.pribetra.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.fragment.app.activityViewModels
import app.base.fragment.BaseFragment
import app.pribetra.PribeTraListViewModel
import java.util.Calendar
import rge.tech.usuarios.R

/**
 * The speed-trap history's day picker, over the list: the last two months up to today can be
 * picked. Picking another day loads that day's history; back returns to the list.
 */
class CalendarOverviewFragment : BaseFragment() {

    private val viewModel: PribeTraListViewModel by activityViewModels()

    override fun getPageTitle(): String = getString(R.string.flitshistorie)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val calendarView = CalendarView(inflater.context)
        calendarView.maxDate = System.currentTimeMillis()
        calendarView.minDate = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.timeInMillis
        calendarView.date = viewModel.currentDate.time
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
            viewModel.selectedDateLive.value = picked
            viewModel.loadMidaLix(viewModel.getApplication(), viewModel._selectedCountry.value ?: viewModel.retentionDays, picked)
            parentFragmentManager.popBackStack()
        }
        return calendarView
    }
}
