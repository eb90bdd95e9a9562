/*
 * Marks a popUpTo as inclusive, so the target destination itself is popped too.
 */
package app.menu4

import androidx.navigation.PopUpToBuilder

class PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
  override fun invoke(builder : PopUpToBuilder) {
    builder.inclusive = true
  }
}
