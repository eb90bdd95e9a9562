/*
 * Runs the activation carousel. onViewCreated builds four onboarding pages, puts them in a
 * ViewPager through a child-fragment adapter, and starts a main-thread coroutine that moves to the
 * next page every autoAdvanceDelayMillis, wrapping around at the end. slideshowJob holds that
 * coroutine. cancelAutoAdvance stops it and is reached from page touches and from onStop. The
 * activate button hands off to NavigateToAcceptTermsClickListener.
 */
package nl.talririx.features.talvera.activation

import app.pager.FragmentTabAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BaseBindingFragment
import androidx.fragment.app.Fragment
import app.databinding.TalveRaActivateViewPagerBinding
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.views.nightmode.NightmodeCirclePageIndicator
import rge.tech.usuarios.R

class TalveRaActivateViewPagerFragment : BaseBindingFragment<TalveRaActivateViewPagerBinding>() {
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragments: ArrayList<Fragment>
    lateinit var onboardingPagerAdapter: FragmentTabAdapter

    /**
     * Null whenever no slideshow is running.
     */
    var slideshowJob: Job? = null
    /**
     * 8000 ms means each page stays on screen for eight seconds before the next advance.
     */
    val autoAdvanceDelayMillis = 8000L

    // region Lifecycle

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): TalveRaActivateViewPagerBinding {
        val view = inflater.inflate(R.layout.fragment_trip_logging_activate_view_pager, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val activateNowButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.activateNowButton)
            ?: missingView(R.id.activateNowButton)
        val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.activateTripViewPager)
            ?: missingView(R.id.activateTripViewPager)
        val layout = view as NightmodeConstraintLayout
        val indicator = ViewBindings.findChildViewById<NightmodeCirclePageIndicator>(view, R.id.pageIndicator)
            ?: missingView(R.id.pageIndicator)
        return TalveRaActivateViewPagerBinding(layout, activateNowButton, pager, indicator)
    }

    override fun getPageTitle(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list order is the page order in the pager. Pages are rebuilt each time the view is
        // created.
        fragments = arrayListOf(
            TalveRaActivateFragment.newInstance(
                R.drawable.icon_day_save_trip_automatically,
                R.drawable.icon_night_save_trip_automatically,
                R.string.trip_logging_save_trip_automatically_title,
                R.string.trip_logging_save_trip_automatically_description
            ) {
                // A touch on this page stops the slideshow, so the user is not moved away while
                // reading.
                cancelAutoAdvance()
            },
            TalveRaActivateFragment.newInstance(
                R.drawable.icon_day_check_speed_at_speedcam,
                R.drawable.icon_night_check_speed_at_speedcam,
                R.string.trip_logging_check_speed_at_speedcams_title,
                R.string.trip_logging_check_speed_at_speedcams_description,
                { TalveRaViewPagerCallback(this).invoke() }
            ),
            TalveRaActivateFragment.newInstance(
                R.drawable.icon_day_download_overview,
                R.drawable.icon_night_download_overview,
                R.string.trip_logging_download_overview_title,
                R.string.trip_logging_download_overview_description
            ) {
                // Same as the first page: a touch stops the slideshow.
                cancelAutoAdvance()
            },
            TalveRaActivateFragment.newInstance(
                R.drawable.icon_day_your_data_is_safe,
                R.drawable.icon_night_your_data_is_safe,
                R.string.trip_logging_your_data_is_safe_title,
                R.string.trip_logging_your_data_is_safe_description
            ) {
                // Same as the first page: a touch stops the slideshow.
                cancelAutoAdvance()
            }
        )

        // Using childFragmentManager makes the pages children of this fragment, so parentFragment
        // on a restored page points back here.
        onboardingPagerAdapter = FragmentTabAdapter(
            childFragmentManager,
            fragments
        )

        binding?.apply {
            activateTripViewPager.adapter = onboardingPagerAdapter
            activateTripViewPager.offscreenPageLimit
            // No slideshow starts if the pager has no adapter.
            activateTripViewPager.adapter?.let {
                // The page count is read once, when the slideshow starts.
                val count = it.count
                // Advances the pager to the next page until cancelled
                slideshowJob = launchInScope(Dispatchers.Main) {
                    while (true) {
                        delay(autoAdvanceDelayMillis)
                        // Wraps after the last page. With a count of 4, page 3 goes to (3 + 1) % 4
                        // = 0.
                        activateTripViewPager.currentItem = (activateTripViewPager.currentItem + 1) % count
                    }
                }
            }
            // The indicator is attached after the adapter is set, so it can read the page count.
            pageIndicator.setViewPager(activateTripViewPager)
            activateNowButton.setOnClickListener(
                NavigateToAcceptTermsClickListener(this@TalveRaActivateViewPagerFragment)
            )
        }
    }

    /**
     * Stopping also ends the slideshow. It does not restart on return, because only onViewCreated
     * launches it.
     */
    override fun onStop() {
        super.onStop()
        cancelAutoAdvance()
    }

    /**
     * Cancels the job and forgets it. Once the job is null, further calls do nothing.
     */
    fun cancelAutoAdvance() {
        slideshowJob?.cancel()
        slideshowJob = null
    }

    // endregion
}
