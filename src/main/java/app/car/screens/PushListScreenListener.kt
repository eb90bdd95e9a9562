/*
 * Loads the favorite destinations and pushes a FavoritesScreen with them, sharing the search
 * screen's map renderer.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Click listener for favorites.
 */
class PushListScreenListener(private val screen: CarSearchScreen) : OnClickListener {

    override fun onClick() {
        val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager

        // runBlocking holds the clicking thread until the loader returns, so the push only happens
        // once loading is done.
        val destinations = runBlocking(EmptyCoroutineContext) {
            FavoriteDestinationsLoader(screen).load()
        }

        screenManager.push(FavoritesScreen(screen.carContext, screen.mapRenderer, destinations))
    }
}
