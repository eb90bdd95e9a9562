/*
 * Keeps one app-wide loading flag as a read-only state flow; showLoginError opens the Google login
 * error dialog and clears it.
 */
package app.loading

import android.content.Context
import kotlinx.coroutines.flow.asStateFlow
import app.dialog5.InformationDialog
import rge.tech.usuarios.R

object LoadingState {
    private val mutableLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    fun setLoading(isLoading: Boolean) {
        // Loops until compareAndSet wins against concurrent writers.
        while (true) {
            val current = mutableLoading.value
            if (mutableLoading.compareAndSet(current, isLoading)) break
        }
    }

    fun showLoginError(context: Context) {
        InformationDialog(context, R.string.oops, R.string.error_google_login).show()
        mutableLoading.value = false
    }
}
