/*
 * Semantics block that sets the description "create profile"; RegisterScreenContent remembers it
 * and attaches it to the create-profile button.
 */
package onboarding.register

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class CreateProfileSemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(
    p1: SemanticsPropertyReceiver,
  ) {
    p1.contentDescription = "create profile"
  }
}
