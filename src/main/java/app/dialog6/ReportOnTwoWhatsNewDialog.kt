/*
 * Shows a what's-new dialog with two buttons over a transparent, full-screen window. onCreateView
 * checks that all six views of its layout exist and keeps the root and both buttons in binding.
 * onViewCreated uses that binding after locking the activity to portrait and styling the window.
 * The close button only dismisses, while the continue button first launches
 * ReportOnTwoSetupCoroutine to save the callout flag. onDestroy releases the orientation lock,
 * resets the bar colors and clears the subscriptions.
 */
package app.dialog6

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.databinding.TwoButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.talririx.fmcore.views.button.MultiButton
import app.settings2.PreferencesStore
import rge.tech.usuarios.R
import app.eventbus.SubscriptionManager

@AndroidEntryPoint
class ReportOnTwoWhatsNewDialog : BaseHiltDialogFragment() {

    /**
     * Supplied by Hilt injection; ReportOnTwoSetupCoroutine reads it through this dialog.
     */
    @Inject
    lateinit var preferencesRepository: PreferencesStore

    /**
     * Assigned in onCreateView, before onViewCreated reads it.
     */
    lateinit var binding: TwoButtonBinding
    /**
     * Cleared in onDestroy, before super runs.
     */
    val disposables = SubscriptionManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called in onCreate, before the dialog is created, for the theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentCustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so no container supplies layout params for the root.
        val view = layoutInflater.inflate(R.layout.dialog_whats_new_report_on_two, null, false)

        // Every view of the layout must be present; report the first missing one
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.continueBottom
            val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueBottom)
            if (continueButton != null) {
                missingId = R.id.description
                // The description, icon, renew text and title must be present, but only the two
                // buttons go into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                    missingId = R.id.icon
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                        missingId = R.id.renewText
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.renewText) != null) {
                            missingId = R.id.title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                // Throws ClassCastException rather than the missing-view error if
                                // the root is not a ConstraintLayout.
                                val root = view as ConstraintLayout
                                binding = TwoButtonBinding(root, closeButton, continueButton)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Undoes the portrait lock from onViewCreated: orientation goes first to full sensor and then
     * to the user setting, and the bars get fm_black and fm_blue. These steps are skipped when no
     * activity is attached.
     */
    override fun onDestroy() {
        activity?.apply host@{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            window?.apply {
                navigationBarColor = ContextCompat.getColor(this@host, R.color.fm_black)
                statusBarColor = ContextCompat.getColor(this@host, R.color.fm_blue)
            }
        }
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Dismisses when the fragment is no longer attached to an activity.
     */
    override fun onResume() {
        super.onResume()
        if (activity == null) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            // The lock is set on the activity, not the dialog, so onDestroy has to release it.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Only applied when the dialog has a window: content draws behind a transparent status
        // bar, with a black navigation bar.
        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Transparent status bar
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.BLACK
            // Keep the status bar icons light
            WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = false
        }

        // setup close button
        binding.firstButton.setOnClickListener {
            dismiss()
        }

        // setup continue button
        binding.secondButton.setOnClickListener {
            // Launched in the activity's lifecycleScope, so the save is not tied to this dialog,
            // which is dismissed on the next line.
            activity?.lifecycleScope?.launch {
                ReportOnTwoSetupCoroutine(this@ReportOnTwoWhatsNewDialog).run()
            }
            dismiss()
        }
    }
}
