/*
 * Callback whose behaviour is picked by kind: kind 0 sets an accessibility label on a semantics
 * node, and any kind other than 0 or 1 disables clipping on a graphics layer.
 */
package onboarding.landing

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.dialog7.DialogBuilder

internal class ModifierLambda(private val kind: Int) : Function1<Any, Unit> {
  override fun invoke(p: Any) {
    when (kind) {
      0 -> (p as SemanticsPropertyReceiver).contentDescription = "Continue with email"
      1 -> p as DialogBuilder
      else -> (p as GraphicsLayerScope).clip = false
    }
  }
}
