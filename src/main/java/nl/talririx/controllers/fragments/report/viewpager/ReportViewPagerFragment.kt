/*
 * Inflates the report screen, checks its required views and wraps them in a PagerBinding, then
 * fills a ViewPager2 with two or three report pages and ties a page indicator to it. It also
 * subscribes to the ReportType event bus in ReportTypeHolder. Each emitted type selects a
 * navigation action, with the type passed in the bundle under "reportType", and is logged as an
 * analytics event. onViewCreated reads the binding produced by setBinding, cast to PagerBinding.
 */
package nl.talririx.controllers.fragments.report.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.AnalyticsLogger
import app.base.fragment.BaseBindingFragment
import app.eventbus.EventBus
import app.core.coroutines.navigateSafely
import app.databinding.PagerBinding
import app.log2.AppLog
import app.progress.ScreenUtils
import app.reports2.NoOpClickListener
import app.reports2.ReportTypeHolder
import app.reports2.ReportViewPagerPageFragment
import app.ui.pager.FragmentPageAdapter
import com.rd.PageIndicatorView2
import nl.talririx.fmcore.models.enums.ReportType
import rge.tech.usuarios.R

class ReportViewPagerFragment : BaseBindingFragment<ViewBinding>() {

    lateinit var viewPagerAdapter: FragmentPageAdapter

    /**
     * Looks for the children in a fixed order: close area, title, pager, then indicator. missingId
     * is moved forward before each lookup, so the thrown message names the first view that is
     * absent; for example, a missing title leaves missingId at reportTitle. The title is checked
     * but is not kept in the binding.
     */
    override fun setBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.view_report_viewpager, null, false)
        // Tracks which required view is missing for the error message
        var missingId = R.id.reportCloseTouchArea
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.reportCloseTouchArea) != null) {
            missingId = R.id.reportTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.reportTitle) != null) {
                missingId = R.id.reportViewPager
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.reportViewPager)
                if (pager != null) {
                    missingId = R.id.reportViewPagerIndicator
                    val pageIndicator = ViewBindings.findChildViewById<PageIndicatorView2>(view, R.id.reportViewPagerIndicator)
                    if (pageIndicator != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return PagerBinding(view as ConstraintLayout, pager, pageIndicator)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the close area finishes the whole hosting activity, not just this fragment.
        view.findViewById<View>(R.id.reportCloseTouchArea).setOnClickListener { activity?.finish() }

        // When the fragment has no activity, the pager setup is skipped and the lateinit
        // viewPagerAdapter stays unset, so reading it would throw.
        activity?.let { safeActivity ->
            viewPagerAdapter = FragmentPageAdapter(safeActivity).apply {
                addFragment(ReportViewPagerPageFragment(0))
                addFragment(ReportViewPagerPageFragment(1))
                // Page index 2 is added only on screens that are not tall, so tall screens show
                // two pages.
                if (!ScreenUtils.isTallScreen(activity)) addFragment(ReportViewPagerPageFragment(2))
            }
            (binding as PagerBinding?)?.let {
                it.pager.adapter = viewPagerAdapter
            }

            (binding as PagerBinding?)?.pager?.children?.firstOrNull { it is RecyclerView }?.let {
                (it as RecyclerView).isNestedScrollingEnabled = false
            }

            (binding as PagerBinding?)?.pageIndicator?.apply {
                // Makes the indicator follow the pager's page changes; clicks on it go to a
                // NoOpClickListener.
                setViewPager((binding as PagerBinding?)?.pager)
                setOnClickListener(NoOpClickListener())
            }
        }

        // The cast assumes the holder's value is an EventBus of ReportType, and the subscription
        // is handed to addSubscription. Each emission triggers at most one navigation.
        addSubscription((ReportTypeHolder.defaults.value as EventBus<ReportType>).subscribe { reportType: ReportType ->
            val bundle = bundleOf("reportType" to reportType)

            // Twelve types share the direction-report destination, while SPEED_CAM and MAX_SPEED
            // each have their own. Any other type only logs an error and does not navigate.
            when (reportType) {
                ReportType.SPEED_TRAP, ReportType.TRAFFIC_JAM,
                ReportType.ALRAREX, ReportType.STATIONARY_VEHICLE,
                ReportType.ACCIDENT, ReportType.OBSTACLE,
                ReportType.ANIMAL_ON_ROAD, ReportType.PERSON_ON_ROAD,
                ReportType.SLIPPERY_ROAD, ReportType.BUMPY_ROAD,
                ReportType.GHOST_DRIVER, ReportType.TRAFFIC_CAM -> {
                    findNavController().navigateSafely(R.id.action_reportViewPagerFragment_to_reportWithDirectionFragment, bundle)
                }
                ReportType.SPEED_CAM -> {
                    findNavController().navigateSafely(R.id.action_reportViewPagerFragment_to_reportSpeedcamFragment, bundle)
                }
                ReportType.MAX_SPEED -> {
                    findNavController().navigateSafely(R.id.action_reportViewPagerFragment_to_reportMaxSpeedFragment, bundle)
                }
                else -> {
                    AppLog.logError("reportType '${reportType.name}' not found")
                }
            }

            // The analytics event is logged for every emitted type, including unmatched ones, but
            // is skipped when there is no context.
            context?.let {
                AnalyticsLogger.logEvent(it,
                    "report_selected_type_timed",
                    mapOf("type" to reportType.getAnalyticsType()))
            }
        })
    }
}
