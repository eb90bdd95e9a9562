/*
 * Registers one navigation entry per settings route key, so that each key placed on the back stack
 * renders its matching settings screen. The context and back stack are read once from composition
 * locals when this runs, and only the home screen receives them, together with a fill-max-size
 * modifier. Every other entry calls its screen with no arguments, except Advanced, which forwards
 * a value carried on its key.
 */
package nl.talririx.controllers.activities.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import navigation.LocalNavBackStack
import app.navigation.routes.Ads
import app.navigation.routes.Advanced
import app.navigation.routes.CurrentSpeed
import app.navigation.routes.Displays
import app.navigation.routes.FocusMode
import app.navigation.routes.Language
import app.navigation.routes.LookAhead
import app.navigation.routes.Mapview
import app.navigation.routes.MyVehicle
import app.navigation.routes.NavigationRoute2
import app.navigation.routes.NotificationsRoute
import app.navigation.routes.ParkingRoute
import app.navigation.routes.SettingsHome
import app.navigation.routes.SoundSettings
import app.navigation.routes.SpeechAndSoundpacks
import app.navigation.routes.Warnings

@Composable
fun EntryProviderScope<NavKey>.SettingsEntries() {
  // Both values are captured when SettingsEntries is called, not per entry, so the home screen
  // sees the context and back stack of the enclosing composition.
  val context = LocalContext.current
  val backstack = LocalNavBackStack.current

  entry<SettingsHome> {
    SettingsScreen(context, backstack, modifier = Modifier.fillMaxSize())
  }
  entry<Warnings> {
    WarningsScreen()
  }
  entry<NotificationsRoute> {
    NotificationsScreen()
  }

  entry<NavigationRoute2> {
    Navigation()
  }

  entry<SoundSettings> {
    SoundScreen()
  }

  entry<SpeechAndSoundpacks> {
    SpeechAndSoundpacksScreen()
  }

  entry<Mapview> {
    MapViewScreen()
  }

  entry<MyVehicle> {
    MyVehicleScreen()
  }

  entry<Language> {
    LanguageScreen()
  }

  entry<Displays> {
    DisplaysScreen()
  }

  entry<ParkingRoute> {
    ParkingScreen()
  }

  entry<FocusMode> {
    FocusModeScreen()
  }

  entry<LookAhead> {
    LookAheadScreen()
  }

  entry<Ads> {
    AdsScreen()
  }

  entry<CurrentSpeed>{
    CurrentSpeedScreen()
  }

  entry<Advanced> {
    // Here it is the Advanced key instance, so the startSettingsScreen value travels with the
    // route on the back stack.
    AdvancedScreen(it.startSettingsScreen)
  }
}
