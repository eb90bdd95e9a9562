/*
 * Hosts the dashboard screen as a Compose tree inside a view-based fragment, sharing four view
 * models with the host activity. onCreateView fills the inflated ComposeView with the themed
 * dashboard and pads its bottom by the main sheet's peek height. onResume refreshes the smiley
 * state and resets report loading each time the screen comes back. setBinding builds the view
 * binding by hand from the layout.
 */
package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.core.coroutines.launchInScope
import app.databinding.FragmentDashboardFmxBinding
import kotlinx.coroutines.Dispatchers
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import theme3.FMXTheme
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R
import smiley.SmileyViewModel

class DashboardFragment : HiltFragmentBase<FragmentDashboardFmxBinding>() {
    /**
     * activityViewModels scopes these to the host activity, so other fragments see the same
     * instances and they outlive this fragment's view.
     */
    private val dashboardViewModel by activityViewModels<DashboardViewModel>()
    private val smileyViewModel by activityViewModels<SmileyViewModel>()
    private val signalViewModel by activityViewModels<SignalViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // If binding is null here, no content is set and null is returned as the view.
        binding?.apply {
            composeView.apply {
                // The composition stays alive until the fragment's view tree lifecycle is
                // destroyed, not merely when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FMXTheme(DarkThemeFlow.darkThemeFlow) {
                        Box(Modifier.fillMaxSize()) {
                            DashboardRoot(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        top = FMXTheme.dimensions.spacings.spacing8,
                                        start = FMXTheme.dimensions.paddings.paddingDefault,
                                        bottom = with(LocalDensity.current) {
                                            // Collecting as state makes the padding recompose
                                            // whenever the peek changes. The Int is read as pixels
                                            // and converted with the current density, so 300 px at
                                            // density 2 gives 150 dp before spacing8 is added.
                                            mainViewModel.sheetPeek.collectAsState().value.toDp()
                                        }.plus(
                                            FMXTheme.dimensions.spacings.spacing8,
                                        ),
                                        end = FMXTheme.dimensions.paddings.paddingDefault,
                                    )
                            )
                        }
                    }
                }
            }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // updateState runs on the IO dispatcher. refresh and the reset below run at once on the
        // calling thread, so they do not wait for it.
        launchInScope(Dispatchers.IO) { smileyViewModel.updateState() }
        smileyViewModel.refresh()
        dashboardViewModel.resetReportsLoading()
    }

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentDashboardFmxBinding {
        val view = layoutInflater.inflate(R.layout.fragment_dashboard_fmx, container, false)
        // The layout is inflated without attaching it to the container. The lookup throws with the
        // resource name if compose_view is absent.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view),
            )
        return FragmentDashboardFmxBinding(view as ConstraintLayout, composeView)
    }
}
