package nl.talririx.controllers.activities.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import app.lifecycle.observer.FlowObserver

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB
        protected set

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before setContentView, so subclasses can use it once super.onCreate
        // returns.
        binding = inflateBinding()
        setContentView(binding.getRoot())
    }

    /**
     * To obtain the generated binding for your layout
     *
     * @return
     */
    abstract fun inflateBinding(): VB

    fun setupEdgeToEdge(
        view1: ViewGroup? = null,
        ignoreTopInsetOnFirstInit: Boolean = true,
        alsoUpdateStatusbarIconColorInDarkTheme: Boolean = false
    ) = setupEdgeToEdge(this, view1, ignoreTopInsetOnFirstInit, alsoUpdateStatusbarIconColorInDarkTheme)

    companion object {
        /**
         * Lets the activity draw edge-to-edge (API 30 and up). The status bar inset is applied as top padding to the
         * given view, or else to the activity's root view; the navigation bar inset is applied as bottom padding
         * to the root view. Optionally the status bar icons follow the dark theme.
         */
        fun setupEdgeToEdge(
            zelf: BaseViewBindingActivity<*>,
            view1: ViewGroup? = null,
            ignoreTopInsetOnFirstInit: Boolean = true,
            alsoUpdateStatusbarIconColorInDarkTheme: Boolean = false
        ) {
            // Below API R nothing is set up. WindowInsets.Type, used in applyInsetsPadding, needs
            // R.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                zelf.binding.getRoot().setOnApplyWindowInsetsListener { v, insets ->
                    applyInsetsPadding(!ignoreTopInsetOnFirstInit, view1, zelf, v, insets)
                }
                if (alsoUpdateStatusbarIconColorInDarkTheme) {
                    val flow = DarkThemeFlow.darkThemeFlow
                    // Tied to this activity's lifecycle, so the icon colour follows the theme only
                    // while it is started.
                    FlowObserver(zelf.lifecycle, flow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { isDarkTheme ->
                        zelf.setLightStatusBars(!isDarkTheme)
                    }
                }
            }
        }

        private fun applyInsetsPadding(
            ignoreTopInset: Boolean, view1: View?, zelf: BaseViewBindingActivity<*>,
            v: View,
            insets: WindowInsets
        ): WindowInsets {
            // When ignoring the top inset, top padding is 0. For example, a 63px status bar inset
            // gives top padding 0 instead of 63.
            val topInset = if (ignoreTopInset) 0 else insets.getInsets(WindowInsets.Type.statusBars()).top
            val bottomInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

            // Without view1, the root takes both insets. For example, a 63px status bar and a
            // 126px navigation bar give padding (0, 63, 0, 126).
            if (view1 == null) {
                zelf.binding.getRoot().setPadding(0, topInset, 0, bottomInset)
                // The insets are returned rather than consumed, so child views still receive them.
                return insets
            }

            // view1 takes only the top inset and the root only the bottom. setPadding replaces all
            // four sides, so padding set in the layout is overwritten.
            view1?.setPadding(0, topInset, 0, 0) ?: zelf.binding.getRoot().setPadding(
                0,
                topInset,
                0,
                0
            )
            zelf.binding.getRoot().setPadding(
                0,
                0, 0, bottomInset
            )
            return insets
        }
    }
}
