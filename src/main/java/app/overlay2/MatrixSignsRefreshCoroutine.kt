/*
 * Suspends while a MatrixSignsSourceUpdate block, built from the overlay and null, runs on the
 * main dispatcher.
 */
package app.overlay2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatrixSignsRefreshCoroutine(private val overlay: MatrixSignsOverlay) {

    suspend fun refresh() {
            withContext(Dispatchers.Main, MatrixSignsSourceUpdate(overlay, null) as suspend CoroutineScope.() -> Any?)
    }
}
