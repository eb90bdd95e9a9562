/*
 * Sets navigation options so a destination already on top of the back stack is not pushed again.
 */
package app.settings.navigation

import androidx.navigation.NavOptionsBuilder

class SingleTopNavOptionsLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
