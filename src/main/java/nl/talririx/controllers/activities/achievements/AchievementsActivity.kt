/*
 * Hosts the achievements screens in a navigation host under a toolbar, with a Compose view for
 * temporary toasts. onCreate wires the toolbar, the NavController and a destination listener. Each
 * onResume clears the back stack and navigates to the logged-in or logged-out entry screen,
 * depending on AccountManager's current user. The toolbar's navigation icon follows the nav host's
 * child back-stack count through updateNavigationIcon. inflateBinding builds the view binding by
 * hand and fails fast, naming the first required view the layout lacks.
 */
package nl.talririx.controllers.activities.achievements

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import achievements.ActionClickListener
import achievements.BackStackChangeListener
import achievements.DestinationChangedListener
import achievements.ToastComposable
import app.account2.AccountManager
import app.databinding.ToolbarScreenBinding
import app.log2.AppLog
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.models.enums.Indicator
import rge.tech.usuarios.R

@AndroidEntryPoint
class AchievementsActivity : Hilt_AchievementsActivity<ToolbarScreenBinding>() {

    private lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment

    /**
     * Titles go to the toolbar's own TextView; super is not called, so the framework title is left
     * untouched.
     */
    override fun setTitle(title: CharSequence) {
        binding.titleText.text = title
    }

    override fun setTitle(titleId: Int) {
        binding.titleText.setText(titleId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned instance is discarded; the only effect is whatever getInstance itself does.
        AccountManager.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        window.statusBarColor = ContextCompat.getColor(this, R.color.fmx_blue)

        // The lookup needs the nav host view to already be in this activity's view hierarchy, so
        // it must come after super.onCreate.
        navController = findNavController(R.id.navHostAchievementsFragment)
        NavigationUI.setupActionBarWithNavController(this, navController)

        // onResume reads this lateinit field, which is safe because onCreate always runs before
        // onResume.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostAchievementsFragment) as NavHostFragment
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        // The composable to show a temporary toast from within this activity
        binding.composeHost.run {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent(ToastComposable(this))
        }
    }

    override fun onResume() {
        super.onResume()

        // Remove the title that is set automatically
        supportActionBar?.title = ""
        // The listener is rebuilt on every resume with index 0 and replaces the previous one.
        binding.toolbar.setNavigationOnClickListener(
            ActionClickListener(
                this,
                0
            )
        )

        // Sets the icon from the current count straight away, because the listener added next only
        // reacts to later back-stack changes.
        updateNavigationIcon(navHostFragment.childFragmentManager.backStackEntryCount)
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(
            BackStackChangeListener(
                this
            )
        )

        setupEdgeToEdge(this, binding.appBar)

        // Drops every destination on the back stack and then navigates to the entry screen. A user
        // who logged in or out while away lands on the matching screen on every resume.
        while (navController.popBackStack()) {
        }
        // A null user selects the log-in screen; any user selects the achievements screen.
        val hasLoggedInUser = AccountManager.getInstance(this).user != null
        val navigationFragmentId =
            if (hasLoggedInUser) R.id.achievementFragment else R.id.achievementLogInFragment
        try {
            // NavController throws IllegalArgumentException when the id is not a destination of
            // its graph; the error is only logged and the emptied stack stays as it is.
            navController.navigate(navigationFragmentId)
        } catch (e: IllegalArgumentException) {
            AppLog.logError("Exception while navigating NavController: $e")
        }
    }

    fun updateNavigationIcon(backStackCount: Int) {
        // The selectors are fixed constants, so a count of 0 always shows ic_action_close and a
        // count such as 3 always shows ic_arrow_back.
        binding.toolbar.setNavigationIcon(
            if (backStackCount == 0) {
                val closeBtn = Indicator.CLOSE
                when (closeBtn) {
                    Indicator.HAMBURGER_EASTER_EGG -> R.drawable.ic_hamburger_emoji
                    Indicator.NIGHTMODE_BACK -> R.drawable.ic_arrow_back_black
                    Indicator.BACK -> R.drawable.ic_arrow_back
                    Indicator.CLOSE -> R.drawable.ic_action_close
                    Indicator.HOME -> R.drawable.animated_menu_alert
                    Indicator.NIGHTMODE_CLOSE -> R.drawable.ic_close_black
                }
            } else {
                val backBtn = Indicator.BACK
                when (backBtn) {
                    Indicator.HAMBURGER_EASTER_EGG -> R.drawable.ic_hamburger_emoji
                    Indicator.NIGHTMODE_BACK -> R.drawable.ic_arrow_back_black
                    Indicator.BACK -> R.drawable.ic_arrow_back
                    Indicator.CLOSE -> R.drawable.ic_action_close
                    Indicator.HOME -> R.drawable.animated_menu_alert
                    Indicator.NIGHTMODE_CLOSE -> R.drawable.ic_close_black
                }
            }
        )
    }

    // Inflates the layout and binds the views it requires
    override fun inflateBinding(): ToolbarScreenBinding {
        // Inflates without a parent, so root layout parameters are not applied here.
        val view = layoutInflater.inflate(R.layout.activity_achievements, null, false)
        // missingId is moved ahead of each lookup, so the exception names the first absent view;
        // for example, a found app bar with no toastView reports toastView.
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            missingId = R.id.toastView
            val toastView = ViewBindings.findChildViewById<ComposeView>(view, R.id.toastView)
            if (toastView != null) {
                missingId = R.id.toolbarAchievements
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbarAchievements)
                if (toolbar != null) {
                    missingId = R.id.toolbarAchievementsTitle
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarAchievementsTitle)
                    if (titleView != null) {
                        // The cast assumes the layout root is a NightmodeLinearLayout and throws
                        // ClassCastException otherwise.
                        return ToolbarScreenBinding(
                            view as NightmodeLinearLayout,
                            appBarLayout,
                            toastView,
                            toolbar,
                            titleView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
