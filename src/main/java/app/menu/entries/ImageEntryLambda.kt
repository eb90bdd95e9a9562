/*
 * Shows the crop screen for the profile view model's current picture, or pops this entry from the
 * back stack when there is no picture. The picture is read as Compose state, so a later null
 * emission also leaves the screen.
 */
package app.menu.entries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavBackStack
import app.profile.CropScreen
import app.profile.ProfileViewModel
import app.navigation.routes.CropRoute

class ImageEntryLambda(
    val imageViewModel: ProfileViewModel,
    scope: EntryProviderScope<Any>,
    val backStack: NavBackStack<Any>,
) {
    @Composable
    operator fun invoke(cropRoute: CropRoute) {
        val image = imageViewModel.picture.collectAsState().value
        if (image == null) {
            // Nothing to crop: leave this screen.
            LaunchedEffect(Unit) {
                // Keyed on Unit, so the pop runs once each time the null branch enters
                // composition, not on every recomposition.
                backStack.removeLastOrNull()
            }
        } else {
            CropScreen(
                menuActionDispatcher =
                    remember(imageViewModel, backStack) {
                        MenuActionDispatcher(
                            imageViewModel = imageViewModel,
                            root = backStack,
                        )
                    },
                bitmap = image.asImageBitmap(),
            )
        }
    }
}
