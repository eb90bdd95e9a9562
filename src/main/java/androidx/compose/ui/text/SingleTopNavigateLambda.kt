/*
 * Index 0 forwards the argument to b. Any other index sets launchSingleTop, so navigating to the
 * destination already on top does not push a second copy onto the back stack.
 */
package androidx.compose.ui.text

import androidx.navigation.NavOptionsBuilder

class SingleTopNavigateLambda(
    val index: Int
) :
    (Any?) -> Any? {
    override fun invoke(navOptionsBuilder: Any?): Any? {
        return when (index) {
            0 -> {
                b(navOptionsBuilder)
            }

            else -> {
                navOptionsBuilder as NavOptionsBuilder
                navOptionsBuilder.launchSingleTop = true
                Unit
            }
        }
    }
}
