package app.main.ui

import android.view.View
import androidx.compose.runtime.State
import app.core.coroutines.launchInScope
import app.databinding.RouteOverviewBinding
import app.lazy.keys.RouteItem
import app.feature.payment.PaymentMethodViewModel
import ui.address.NawuiState
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R

/**
 * Kind 0 updates the route overview from a RoutesState. Any other kind validates the last-name
 * field of the payment form.
 */
class StateUpdateCallback(private val kind: Int, private val payload: Any?, private val extra: Any?) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The first commit's branch; it can't compile: ShowRoutesJob exists nowhere in the tree,
                // androidx.compose.ui.text.i_2 is left out (build/excluded.txt), RouteOverviewBinding's routeButton is
                // a Button (no setOnSelectedListener) and the adapter has no setListItems; no first-commit caller builds kind 0.
                /*
                val binding = payload as RouteOverviewBinding
                val routesList = binding.routesList
                val routeButton: MultiButton = binding.routeButton
                val loadingView = binding.loadingView
                val activity = extra as MainActivity
                val adapter = activity.dashboardViewModel
                val routesState = input as MainViewModel.RoutesState?
                when (val result = routesState?.result) {
                    // With no state or no result yet, the views are left as they are.
                    null -> { }
                    MainViewModel.RouteResult.ROUTES_AVAILABLE -> {
                        val routes = routesState?.routes
                        // ROUTES_AVAILABLE without a routes list changes nothing, so the loading
                        // view stays up.
                        if (routes != null) {
                            // Show at most three routes
                            val shownRoutes = routes.take(3).toMutableList()
                            loadingView.setVisibility(View.GONE)
                            routeButton.setVisibility(View.VISIBLE)
                            routesList.setVisibility(View.VISIBLE)
                            routeButton.setOnSelectedListener(androidx.compose.ui.text.i_2(binding, 2))
                            adapter.setListItems(shownRoutes.map { RouteItem(it) })
                            // The view changes come first, then the routes job starts on the main
                            // dispatcher.
                            launchInScope(Dispatchers.Main, ShowRoutesJob(activity, null))
                        }
                    }
                    // Both waiting results share one loading view, and only the text differs.
                    // INVISIBLE keeps the list and button's layout space while they are hidden.
                    MainViewModel.RouteResult.WAITING_FOR_GPS, MainViewModel.RouteResult.LOADING_ROUTES -> {
                        binding.loadingText.setText(
                            if (result == MainViewModel.RouteResult.WAITING_FOR_GPS) R.string.loading_gps else R.string.loading_routes
                        )
                        loadingView.setVisibility(View.VISIBLE)
                        routesList.setVisibility(View.INVISIBLE)
                        routeButton.setVisibility(View.INVISIBLE)
                        // The list is emptied so routes from an earlier result are not shown while
                        // loading.
                        adapter.setListItems(emptyList())
                    }
                    else -> activity.currentState.routeResult.value = result
                }
                */
            }
            else -> {
                val viewModel = payload as PaymentMethodViewModel
                @Suppress("UNCHECKED_CAST")
                val state = extra as State<NawuiState>
                val s = input as String
                // The current form state is copied so that only the last-name fields change.
                val value = state.value
                val lastNameValid = PaymentMethodViewModel.isLastNameValid(s)
                viewModel.updateFormValidation(
                    value.copy(
                        lastName = s,
                        lastNameError = PaymentMethodViewModel.lastNameHasDigit(s),
                        lastNameShowCheck = lastNameValid,
                    )
                )
            }
        }
    }

}
