/*
 * Semantics block whose description is chosen by variant: 0 gives "already a profile log in", and
 * any other value gives "error dialog - timeout code".
 */
package onboarding.register

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ProfileDialogSemantics(private val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(
    p1: SemanticsPropertyReceiver,
  ) {
    when (variant) {
          0 -> p1.contentDescription = "already a profile log in"

          else -> p1.contentDescription = "error dialog - timeout code"
        }
  }
}
