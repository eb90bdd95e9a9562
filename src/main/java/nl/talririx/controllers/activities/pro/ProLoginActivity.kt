/*
 * Shows a login screen whose views are inflated by hand and handed to the base profile activity
 * through the getter overrides. onCreate moves the close button, image and title below the status
 * bar and attaches a Compose toast host. Every method casts binding to ProLoginBinding, so
 * inflateBinding must have produced it first. setupViews and onSignInReady work as a pair on
 * openEmailButton: the first schedules the click action and blanks the button's title and icon,
 * and the second refills them.
 */
package nl.talririx.controllers.activities.pro

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.insets.WindowInsetsHolder

import app.databinding.ProLoginBinding

import extensions.afterMeasured
import app.core.coroutines.dpToPixels
import app.core.coroutines.ViewUtils

import nl.talririx.controllers.activities.base.BaseCreateProfileViewBindingActivity
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.BlueGradientButton

import rge.tech.usuarios.R

import app.toast3.ToastViewContent

import app.flow.contracts.SignInClickAction

class ProLoginActivity : BaseCreateProfileViewBindingActivity<ProLoginBinding>() {
    /**
     * Reverses what setupViews did: it passes false to ViewUtils.setVisible for the progress view,
     * copies the button's own text into the title and restores the icon.
     */
    override fun onSignInReady() {
        (binding as ProLoginBinding).openEmailButton.run {
            ViewUtils.setVisible(binding.progress, false, false)
            binding.title.text = this.text
            // An iconResId of -1 means there is no icon, so setImageResource is skipped.
            this.iconResId.takeIf { it != -1 }?.let { binding.icon.setImageResource(it) }
        }
    }

    /**
     * These overrides give the base class the views it uses for its back, continue, progress and
     * sign-in roles. Each reads binding as ProLoginBinding, so they can only work after
     * inflateBinding has run.
     */
    override fun getBackButton(): ImageView = (binding as ProLoginBinding).closeButtonBackground
    override fun getContinueButton(): NightmodeTextView = (binding as ProLoginBinding).googleButton
    override fun getProgressBar(): ProgressBar = (binding as ProLoginBinding).googleProgress
    override fun getGoogleSignInButton(): BlueGradientButton = (binding as ProLoginBinding).openEmailButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        makeStatusBarTransparent()
        setLightStatusBars(false)
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        val loginBinding = binding as ProLoginBinding

        // Place the views below the status bar, falling back to 24dp when its height is unknown
        val closeButtonBackground: View = loginBinding.closeButtonBackground
        val closeButtonStatusBar = WindowInsetsHolder.statusBarHeight
        // The close button gets an extra 16dp that the image and title below do not. For example,
        // if 16.dpToPixels() is 48 and the status bar is 72px, the top margin is 120. A height of
        // 0 or less gives 16dp + 24dp.
        val closeButtonTop = 16.dpToPixels() + (if (closeButtonStatusBar <= 0) 24.dpToPixels() else closeButtonStatusBar)
        val closeButtonParams = closeButtonBackground.layoutParams as ConstraintLayout.LayoutParams
        closeButtonParams.topMargin = closeButtonTop
        // Assigning layoutParams back makes the view request a new layout, which editing the
        // margin on the object alone would not do.
        closeButtonBackground.layoutParams = closeButtonParams

        val proAccountImage: View = loginBinding.proAccountImage
        val imageStatusBar = WindowInsetsHolder.statusBarHeight
        // The image's top margin is just the status bar height, or 24dp when that height is
        // unknown.
        val imageTop = if (imageStatusBar <= 0) 24.dpToPixels() else imageStatusBar
        val imageParams = proAccountImage.layoutParams as ConstraintLayout.LayoutParams
        imageParams.topMargin = imageTop
        proAccountImage.layoutParams = imageParams

        val title: View = loginBinding.title
        val titleStatusBar = WindowInsetsHolder.statusBarHeight
        val titleTop = if (titleStatusBar <= 0) 24.dpToPixels() else titleStatusBar
        val titleParams = title.layoutParams as ConstraintLayout.LayoutParams
        titleParams.topMargin = titleTop
        title.layoutParams = titleParams

        (binding as ProLoginBinding).toastView.apply {
            // The Compose content is disposed when the view tree's lifecycle owner is destroyed,
            // which ties the toast host to this activity's lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent(composableLambdaInstance(563164825, true, ToastViewContent(this)) as @Composable () -> Unit)
        }
    }

    /**
     * Each required child is looked up in a fixed order, and the first one missing breaks the
     * chain; id then names it in the exception. closeButton and description are only checked for
     * presence and are not passed to the binding.
     */
    override fun inflateBinding(): ProLoginBinding {
        val view = layoutInflater.inflate(R.layout.activity_pro_login, null, false)
        // Tracks the id of the view that is looked up, for the error message below
        var id = R.id.closeButton
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton) != null) {
            id = R.id.closeButtonBackground
            val closeButtonBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButtonBackground)
            if (closeButtonBackground != null) {
                id = R.id.description
                if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                    id = R.id.googleButton
                    val googleButton = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.googleButton)
                    if (googleButton != null) {
                        id = R.id.googleProgress
                        val googleProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.googleProgress)
                        if (googleProgress != null) {
                            id = R.id.openEmailButton
                            val openEmailButton =
                                ViewBindings.findChildViewById<BlueGradientButton>(view, R.id.openEmailButton)
                            if (openEmailButton != null) {
                                id = R.id.proAccountImage
                                val proAccountImage = ViewBindings.findChildViewById<ImageView>(view, R.id.proAccountImage)
                                if (proAccountImage != null) {
                                    // The root is cast only after the earlier children are found.
                                    // A root of another type throws ClassCastException, not the
                                    // missing-view error.
                                    val layout = view as ConstraintLayout
                                    id = R.id.title
                                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                    if (title != null) {
                                        id = R.id.toastView
                                        val toastView = ViewBindings.findChildViewById<ComposeView>(view, R.id.toastView)
                                        if (toastView != null) {
                                            return ProLoginBinding(
                                                layout,
                                                closeButtonBackground,
                                                googleButton,
                                                googleProgress,
                                                openEmailButton,
                                                proAccountImage,
                                                title,
                                                toastView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Schedules SignInClickAction for when the button has been measured. It passes true to
     * ViewUtils.setVisible for the progress view and clears the title and icon until onSignInReady
     * restores them.
     */
    override fun setupViews() {
        (binding as ProLoginBinding).openEmailButton.run {
            afterMeasured(SignInClickAction(this))
            ViewUtils.setVisible(binding.progress, true, false)
            binding.title.text = ""
            binding.icon.visibility = View.GONE
        }
    }
}
