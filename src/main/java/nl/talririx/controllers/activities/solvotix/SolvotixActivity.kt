/*
 * Hosts the solvotix flow with a navigation button, a Compose toast overlay and a status bar that
 * can switch between transparent and white. Back presses go through UploadState, which can close
 * the activity outright instead of popping the flow. onCreate attaches a back-stack listener to
 * the last fragment's child manager and starts in the transparent, full-screen status bar mode.
 * updateStatusBarAppearance lets callers switch modes later.
 */
package nl.talririx.controllers.activities.solvotix

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.solvotix.ui.SolvotixBackClickListener
import app.solvotix.ui.BackStackListener
import app.solvotix.ui.UploadState
import app.solvotix.ui.ToastViewLambda
import theme3.FMXTheme
import app.databinding.ComposeImageBinding
import nl.talririx.controllers.activities.base.BaseViewBindingActivity
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmx.views.StatusBarSpacingView
import rge.tech.usuarios.R

class SolvotixActivity : BaseViewBindingActivity<ComposeImageBinding>() {

    /**
     * viewModels() scopes the state to this activity, so it survives configuration changes.
     */
    private val solvotixViewModel: UploadState by viewModels()

    override fun onBackPressed() {
        // The == true comparison treats a null blockBack value as false.
        if (solvotixViewModel.finishRequested || solvotixViewModel.blockBack.value == true) {
            finish()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.imageView.setOnClickListener(SolvotixBackClickListener(this@SolvotixActivity))

        // Assumes the last attached fragment is the navigation host; with no fragments, no
        // listener is added.
        val navHostFragment = supportFragmentManager.fragments.lastOrNull()
        navHostFragment?.childFragmentManager?.addOnBackStackChangedListener(
            BackStackListener(
                this@SolvotixActivity,
                navHostFragment.childFragmentManager
            )
        )

        // Same settings as updateStatusBarAppearance(true), applied once at start.
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        setupEdgeToEdge()

        binding.composeHost.run {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The toast content is drawn inside FMXTheme, so it picks up the app theme.
                FMXTheme(content = { ToastViewLambda(this, 0).invoke(currentComposer, 0) })
            }
        }
    }

    // Inflates the layout and binds the views it requires
    override fun inflateBinding(): ComposeImageBinding {
        val view = layoutInflater.inflate(R.layout.activity_solvotix, null, false)
        var missingId = R.id.statusBarOffsetView
        // The status bar spacer is only checked for presence; it is not stored in the binding.
        if (ViewBindings.findChildViewById<StatusBarSpacingView>(view, R.id.statusBarOffsetView) != null) {
            missingId = R.id.ticketNavigationButton
            val imageView = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.ticketNavigationButton)
            if (imageView != null) {
                missingId = R.id.toastView
                val composeHost = ViewBindings.findChildViewById<ComposeView>(view, R.id.toastView)
                if (composeHost != null) {
                    return ComposeImageBinding(view as NightmodeConstraintLayout, imageView, composeHost)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assigning systemUiVisibility replaces every earlier flag, so switching to white drops
     * LAYOUT_FULLSCREEN and the content no longer lies under the status bar.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is not cleared on that path, so the white color still
     * takes effect.
     */
    fun updateStatusBarAppearance(showTransparent: Boolean) {
        window?.run {
            if (showTransparent) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = Color.TRANSPARENT
            } else {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                statusBarColor = Color.WHITE
            }
        }
    }

    companion object {
        /** The index the screen's helpers read as they start (their class-init touch of this activity). */
        const val DEFAULT_INDEX = 0
    }
}
