package androidx.compose.foundation.text.input.internal

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.profile.ProfileViewModel
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import kotlin.Unit

/**
 * A no-argument callback. Kind 2 drives a NavHostController and kind 3 drives a ProfileViewModel.
 * Kinds 0 and 1 are not handled here.
 */
class p1(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            }
            1 -> {
                throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            }
            2 -> {
                val controller = target as NavHostController
                // Navigates to Home and pops the back stack up to and including ActivateComplete,
                // so pressing back from Home does not return to that screen. The final null passes
                // no navigator extras.
                controller.navigate(
                    NorsavexNavigationScreens.Home,
                    NavOptions.Builder()
                        .setPopUpTo(NorsavexNavigationScreens.ActivateComplete, true)
                        .build(),
                    null
                )
                Unit
            }
            else -> {
                val viewModel = target as ProfileViewModel
                // Asks the view model to load the profile and returns Unit, not the load's result.
                viewModel.loadProfile()
                Unit
            }
        }
    }
}
