package vms

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import routes.NavRoutes

/**
 * Small action that, depending on [actionId], resets a flag state, invokes a callback or
 * navigates with a [NavController].
 */
class VmsPortalAction(
   private val target: Any?,
   private val actionId: Int,
) : (() -> Unit) {
   override fun invoke() {
      // The casts are unchecked, so a target of the wrong type throws ClassCastException. In the
      // else branch a null target does nothing.
      when (actionId) {
         // Resets the flag state.
         0 -> VmsPortal.setFlagState(target as MutableState<Boolean>, false)

         // Generic callback invoke.
         1 -> (target as () -> Unit).invoke()

         // Navigate to the about page.
         else -> (target as NavController?)?.navigate(route = NavRoutes.AboutMainRoute)
      }
   }
}
