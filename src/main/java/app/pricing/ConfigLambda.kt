/*
 * One function object with two behaviours chosen by variant: 0 makes a PopUpToBuilder inclusive,
 * any other value labels a semantics receiver.
 */
package app.pricing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.PopUpToBuilder

class ConfigLambda(val variant: Int) : (Any?) -> Unit {
	override fun invoke(it: Any?) {
		when (variant) {
			0 -> {
				val builder = it as PopUpToBuilder
				builder.inclusive = true
			}
			else -> {
				val receiver = it as SemanticsPropertyReceiver
				receiver.contentDescription = "text item"
			}
		}
	}
}
