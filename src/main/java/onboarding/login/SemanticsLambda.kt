/*
 * Sets the contentDescription on a semantics receiver by index: 0 labels the node "sign in" and
 * any other index labels it "email". Always returns Unit.
 */
package onboarding.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsLambda(
    private val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        val receiver = param as SemanticsPropertyReceiver
        when (index) {
            0 -> receiver.contentDescription = "sign in"
            else -> receiver.contentDescription = "email"
        }
        return Unit
    }
}
