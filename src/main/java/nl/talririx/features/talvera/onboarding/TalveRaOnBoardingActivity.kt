/*
 * Hosts the onboarding steps in a navigation host fragment under a toolbar, and keeps the
 * toolbar's icon and title in step with the child fragment back stack. The toolbar's navigation
 * click goes to the back press dispatcher, so the close icon and the back icon both act as back.
 * When the launching intent sets trip_logging_skip_add_vehicle, the flow jumps straight to the
 * odometer step.
 */
package nl.talririx.features.talvera.onboarding

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.TripLoggingOnBoardingBinding
import app.core.coroutines.launchInScope
import app.core.coroutines.navigateSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.models.enums.Indicator
import nl.talririx.views.CenteredToolbar
import app.talvera.onboarding.TalveRaOnboardingViewModel
import rge.tech.usuarios.R

@AndroidEntryPoint
class TalveRaOnBoardingActivity : Hilt_TalveRaOnBoardingActivity<TripLoggingOnBoardingBinding>() {

    /**
     * Assigned in onCreate after super.onCreate; since it is lateinit, reading it earlier throws.
     */
    lateinit var navHostFragment: NavHostFragment

    /**
     * missingId follows the check in progress, so the exception names the first required view not
     * found: the nav host first, then the toolbar. The root must be a LinearLayout or the cast
     * fails.
     */
    override fun inflateBinding(): TripLoggingOnBoardingBinding {
        val view = layoutInflater.inflate(R.layout.activity_trip_logging_onboarding, null, false)
        var missingId = R.id.nav_host_fragment
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) != null) {
            missingId = R.id.toolbarTalveRaOnBoarding
            val toolbar = ViewBindings.findChildViewById<CenteredToolbar>(view, R.id.toolbarTalveRaOnBoarding)
            if (toolbar != null) {
                return TripLoggingOnBoardingBinding(view as LinearLayout, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private val viewModel by viewModels<TalveRaOnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast fails unless the nav_host_fragment container holds a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        setSupportActionBar(binding.toolbarTalveRaOnBoarding)
        binding.toolbarTalveRaOnBoarding.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Sets the icon for the starting state, since the listener below fires only on later back
        // stack changes.
        updateNavigationIcon(navHostFragment.childFragmentManager.backStackEntryCount)

        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            updateNavigationIcon(navHostFragment.childFragmentManager.backStackEntryCount)
        }
        binding.toolbarTalveRaOnBoarding.setTitleTextColor(getColor(android.R.color.white))
        setupEdgeToEdge(this, binding.toolbarTalveRaOnBoarding)

        // Show the title of the visible onboarding step
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            val current = navHostFragment.childFragmentManager.fragments.lastOrNull()
            // Uses the most recently added child fragment, and any step not listed falls back to
            // the app name. This runs only on back stack changes, so the first step keeps the
            // toolbar's existing title.
            binding.toolbarTalveRaOnBoarding.title = when (current) {
                is TalveRaOnboardingOdometerFragment -> getString(R.string.odometer)
                is TalveRaOnboardingVehicleInformationFragment -> getString(R.string.add_vehicle_information)
                is TalveRaOnboardingLicensePlateFragment -> getString(R.string.add_vehicle)
                else -> getString(R.string.app_name)
            }
        }

        // The emitted profile is not read; each emission only refreshes the icon from the current
        // back stack count.
        viewModel.vehicleProfile.observe(this) {
            updateNavigationIcon(navHostFragment.childFragmentManager.backStackEntryCount)
        }

        // Open the odometer step directly when adding a vehicle was skipped
        if (intent.extras?.getBoolean("trip_logging_skip_add_vehicle", false) == true) {
            // Waits 250 ms on the main thread and does nothing if the activity is finishing by
            // then. Otherwise it opens the odometer step with skippedAddVehicle set to true.
            launchInScope(Dispatchers.Main) {
                delay(250)
                if (isFinishing) return@launchInScope
                findNavController(R.id.nav_host_fragment).navigateSafely(
                    R.id.talveRaOnboardingOdometerFragment,
                    bundleOf("skippedAddVehicle" to true),
                )
            }
        }
    }

    /**
     * A count of 0 means the first step is showing, so it gets a close icon; any deeper step gets
     * a back icon.
     */
    fun updateNavigationIcon(backstackCount: Int) {
        val indicator = if (backstackCount == 0) {
            Indicator.CLOSE
        } else {
            Indicator.BACK
        }
        binding.toolbarTalveRaOnBoarding.setNavigationIcon(
            when (indicator) {
                Indicator.BACK -> R.drawable.ic_arrow_back
                Indicator.CLOSE -> R.drawable.ic_action_close
                // Only BACK and CLOSE can be chosen above; the other branches keep the when
                // expression exhaustive over Indicator.
                Indicator.HOME -> R.drawable.animated_menu_alert
                Indicator.NIGHTMODE_BACK -> R.drawable.ic_arrow_back_black
                Indicator.NIGHTMODE_CLOSE -> R.drawable.ic_close_black
                Indicator.HAMBURGER_EASTER_EGG -> R.drawable.ic_hamburger_emoji
            },
        )
    }
}
