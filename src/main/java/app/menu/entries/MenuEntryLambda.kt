/*
 * Builds the menu home screen. Its action dispatcher is a MenuEventHandler made from the back
 * stack, menu view model, context and coroutine scope, and the layout is always portrait.
 */
package app.menu.entries

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavBackStack
import app.menu.MenuScreen
import app.menu.MenuViewModel
import app.navigation.routes.MenuHome
import kotlinx.coroutines.CoroutineScope

class MenuEntryLambda(
    val backStack: NavBackStack<Any>,
    val menuState: MenuViewModel,
    val context: Context,
    val store: CoroutineScope,
) {
    @Composable
    operator fun invoke(menuHome: MenuHome) =
        MenuScreen(
            modifier = Modifier,
            menuActionDispatcher =
                remember(backStack, menuState, context, store) {
                    MenuEventHandler(
                        backStack = backStack,
                        menuState = menuState,
                        context = context,
                        store = store,
                    )
                },
            menuState = menuState,
            isLandScape = false,
        )
}
