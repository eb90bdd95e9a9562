/*
 * One function object whose constructor kind picks which callback body runs. The argument is cast
 * to the type that body expects, so a mismatched argument throws ClassCastException. Every kind
 * returns Unit except kind 3, which returns a transition.
 */
package bledevices.ui

import android.location.Location
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.spring
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.core.coroutines.launchInScope
import nl.talririx.models.enums.SignalScreens
import app.drivestate.LocationSpeedHandler

// Several small callbacks sharing one class; kind selects which one runs.
class LambdaKindSwitch(
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      0 -> {
        // onCheckedChange: ignored
        p1 as Boolean
        Unit
      }

      1 -> {
        // onCheckedChange: ignored
        p1 as Boolean
        Unit
      }

      // Only checks the argument's type, and does nothing else.
      2 -> {
        p1 as SignalScreens
        Unit
      }

      3 -> {
        // Returns the EnterTransition that slideIntoContainer builds, so the caller gets it as the
        // result.
        val scope = p1 as AnimatedContentTransitionScope<*>
        // transitionSpec: slide up with a soft spring
        scope.slideIntoContainer(
          AnimatedContentTransitionScope.SlideDirection.Up,
          spring(stiffness = 200f),
        )
      }

      4 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = "dialog secondary button"
        Unit
      }

      else -> {
        // Any kind other than 0 to 4, including negative values, ends up here.
        val location = p1 as Location
        // The work runs on the Default dispatcher rather than the calling thread.
        launchInScope(
          kotlinx.coroutines.Dispatchers.Default,
          LocationSpeedHandler(location, null),
        )
        Unit
      }
    }
}
