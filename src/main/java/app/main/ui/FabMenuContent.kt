/*
 * Builds a multi-FAB menu with three items in order: settings, a toggle between the map and
 * dashboard tabs, and login or logout depending on whether a user account is present. Icons and
 * labels are read from the state values during composition, so they change with the tab or the
 * account. Click actions are remembered, keyed on the activity and the state holder objects, so
 * recomposition reuses them. pendingText is handed to the menu as its mutable state.
 */
package app.main.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import android.content.Intent
import nl.talririx.controllers.activities.settings.SettingsActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fab.FabIcon
import app.fab.FabItem
import app.fab.FabOption
import app.fab.FabShowType
import app.fab.MultiFabComposables
import app.menu.compose.StateActionLambda
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.models.data.account.UserAccountFM
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun FabMenuContent(activity: MainActivity,
                   contentState: State<MainViewModel.MainTab>,
                   userState: State<UserAccountFM?>,
                   pendingText: MutableState<Boolean>) {
   MultiFabComposables.multiFab(FabIcon(), Modifier.padding(top = 8.dp),
       listOf(FabItem(R.drawable.icon_settings, stringResource(R.string.screen_settings_title), remember(activity){ {
           // Remembered once per activity instance; each click starts SettingsActivity with an
           // explicit intent.
           activity.startActivity(Intent(activity, SettingsActivity::class.java)) } }), FabItem(
           if (contentState.value == MainViewModel.MainTab.MAP) R.drawable.ic_list else R.drawable.ic_map, if (contentState.value == MainViewModel.MainTab.MAP) stringResource(R.string.dashboard) else stringResource(R.string.map), remember(activity, contentState){
               // Keyed on the contentState object rather than its value, so this action survives
               // tab switches. Only the icon and label are recomputed, and they show the dashboard on the map
               // tab.
               StateActionLambda(
                   2, activity, contentState)}), FabItem(
           if (userState.value != null) R.drawable.ic_logout else R.drawable.ic_login,
           if (userState.value != null) stringResource(R.string.logout) else stringResource(R.string.login), remember(userState, activity){
               // Gets the userState holder itself rather than its value, and is keyed on that
               // holder, so a login or logout changes only the icon and label, not this action.
               LogoutOrOnboardingAction(
               activity, userState)}
       )),
       pendingText,
       FabOption(FMXTheme.colors.textPrimary,
           FMXTheme.colors.palette().fabBackground.value, FabShowType.BOTTOM),
       null,
       null)
}
