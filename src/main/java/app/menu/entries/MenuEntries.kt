/*
 * Registers the menu section's navigation destinations, mapping each route key to the screen it
 * shows. The menu and profile view models, the back stack, the context and a coroutine scope are
 * obtained once in this composable and shared by the entries that need them. Entries that take the
 * back stack use it to navigate further. The reports-list entry also pushes its route's tab and
 * country into its view model.
 */
package app.menu.entries

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.menu.MenuViewModel
import app.navigation.locals.NavBackStackLocals
import app.navigation.routes.AboutRoute
import app.navigation.routes.AchievementsRoute
import app.navigation.routes.SolvotixRoute
import app.navigation.routes.CropRoute
import app.navigation.routes.Dash
import app.navigation.routes.FileFlitsersRoute
import app.navigation.routes.PribeTra
import app.navigation.routes.MainNavigationRoute
import app.navigation.routes.MenuHome
import app.navigation.routes.Profile
import app.navigation.routes.Norsavex
import app.navigation.routes.TripHistory
import app.navigation5.popUpToEntry
import app.profile.ProfileViewModel
import app.reports.ui.ReportsListViewModel
import kotlinx.coroutines.launch
import nl.talririx.fmx.models.data.country.Country

@Composable
fun EntryProviderScope<NavKey>.addEntries() {

    val menuViewModel: MenuViewModel = hiltViewModel()
    // The Profile and CropRoute entries receive this same ProfileViewModel instance.
    val profileViewModel: ProfileViewModel = hiltViewModel()
    // Read from a composition local, so an ancestor must provide the back stack before these
    // entries compose.
    val backStack: NavBackStack<NavKey> = NavBackStackLocals.localBackStack.current
    val context: Context = LocalContext.current
    // The scope follows this composition, so work launched in it is cancelled when the composition
    // leaves.
    val coroutineScope = rememberCoroutineScope()

    entry<MenuHome> {
        MenuScreen(
            backStack = backStack,
            menuViewModel = menuViewModel,
            context = context,
            onCheckParkingZone = {
                // Check the parking zone, then return to the main content screen
                coroutineScope.launch {
                    menuViewModel.checkParkingZone(context)
                    // Runs in the same coroutine after checkParkingZone returns, so the back stack
                    // is popped only once the check has finished.
                    backStack.popUpToEntry(
                        entry = MainNavigationRoute.ContentRoute,
                        saveState = false,
                    )
                }
            },
        )
    }

    entry<Profile> { ProfileScreen(profileViewModel, backStack) }

    // Passes the enclosing EntryProviderScope to CropScreen, along with the shared profile view
    // model.
    entry<CropRoute> { CropScreen(profileViewModel, this@addEntries, backStack) }

    entry<FileFlitsersRoute> {
        val reportsListViewModel: ReportsListViewModel = hiltViewModel()
        FileFlitsersScreen(backStack)

        // Keyed on tab and country, so the effect runs again whenever either route argument
        // changes.
        LaunchedEffect(it.tab, it.country) {
            with(reportsListViewModel) {
                setReportTabType(tabType = it.tab)
                // The route holds the country as an index, which Country.fromIndex turns into a
                // Country.
                setCountry(country = Country.fromIndex(index = it.country))
            }
        }
    }

    entry<Dash> { DashScreen(backStack) }

    entry<AchievementsRoute> { AchievementsScreen() }

    entry<Norsavex> { NorsavexScreen(backStack) }

    entry<TripHistory> { TripHistoryScreen() }

    entry<PribeTra> { PribeTraScreen() }

    entry<SolvotixRoute> { SolvotixScreen() }

    entry<AboutRoute> { AboutScreen(backStack) }
}
