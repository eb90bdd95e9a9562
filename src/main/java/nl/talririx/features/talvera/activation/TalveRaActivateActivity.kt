/*
 * Hosts the activation navigation graph inside a screen with a close icon. inflateBinding checks
 * that the close icon and the navigation host exist, then wraps the root in a SimpleRootBinding.
 * onCreate makes the status bar transparent and sets up edge-to-edge drawing, and both the close
 * icon and back finish the activity. When the "flow" extra is "activatedScreen", it jumps straight
 * to the activated fragment. It also keeps the activity's night mode in step with NightmodeBus.
 */
package nl.talririx.features.talvera.activation

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SimpleRootBinding
import app.log2.AppLog
import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import rge.tech.usuarios.R

@AndroidEntryPoint
class TalveRaActivateActivity : Hilt_TalveRaActivateActivity<ViewBinding>() {
    // region Lifecycle

    override fun inflateBinding(): ViewBinding {
        // The root is inflated without a parent and must be a NightmodeConstraintLayout, or the
        // cast at the return throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_activate_trip_logging, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only make inflation fail if a required view is missing. The views
        // themselves are found again later by id.
        ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.closeIcon) ?: missingView(R.id.closeIcon)
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment)
            ?: missingView(R.id.nav_host_fragment)
        return SimpleRootBinding(view as NightmodeConstraintLayout)
    }

    /**
     * Back always closes the whole activity, instead of popping fragments in the navigation graph.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        setupEdgeToEdge(this)

        val closeIcon: NightmodeImageView = findViewById(R.id.closeIcon)
        closeIcon.setOnClickListener { finish() }

        // getStringExtra returns null when the extra is absent, so the comparison is false and the
        // graph's default start stays.
        if (intent.getStringExtra("flow") == "activatedScreen") {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController
            // Setting the graph pushes its start destination. popBackStack removes it, so the
            // activated fragment is reached without the start page left beneath it.
            navController.setGraph(R.navigation.activate_trip_logging_graph)
            navController.popBackStack()
            // navigate throws IllegalArgumentException when the id is not a destination in the
            // current graph. That error is only logged, and the screen stays as it is.
            try {
                navController.navigate(R.id.talveRaActivatedFragment)
            } catch (e: IllegalArgumentException) {
                AppLog.logError("Exception while navigating NavController: $e")
            }
        }

        // Follow night mode changes
        subscriptions.add(NightmodeBus.getBusNightmodeActive().subscribe {
            // Maps the bus value onto this activity's own delegate, leaving the app-wide night
            // mode setting untouched.
            delegate.localNightMode = when (it) {
                true -> AppCompatDelegate.MODE_NIGHT_YES
                false -> AppCompatDelegate.MODE_NIGHT_NO
            }
        })
    }

    // endregion
}
