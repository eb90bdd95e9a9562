/*
 * Runs one of three deferred actions chosen by `style`, with `args` cast to match. With 0 it calls
 * a one-argument callback with null, and with 1 it pops a NavController's back stack. Any other
 * value calls TestManager.driveTestRoute with fixed start and end coordinates and the view model's
 * application context.
 */
package bledevices.ui

import androidx.navigation.NavController
import devtools.DeveloperTestViewModel
import nl.talririx.fmcore.managers.test.TestManager

class DefaultAction(private val args: Any?, private val style: Int) : () -> @JvmSuppressWildcards Any? {
    override fun invoke(): Any? {
        when (style) {
            0 -> {
                val action = args as ((Any?) -> Unit)
                action.invoke(null)
            }
            1 -> {
                val action = args as NavController
                action.popBackStack()
            }
            else -> {
                val action = args as DeveloperTestViewModel
                TestManager.driveTestRoute(
                    context = action.application.applicationContext,
                    startLatitude = 52.106706,
                    startLongitude = 5.152037,
                    endLatitude = 52.130199,
                    endLongitude = 5.150765
                )
            }
        }
        return Unit
    }
}
