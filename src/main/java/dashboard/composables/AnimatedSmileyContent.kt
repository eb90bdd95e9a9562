/*
 * Adapts a (scope, composer, index) lambda into a call to DashboardHeader, reading the smiley id
 * and header text from Compose state each time it runs, so the header gets their latest values.
 */
package dashboard.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import lambdas.ListOfRefs
import smiley.ScreenState as SmileyType

class AnimatedSmileyContent(
    private val onSmileyChange: (SmileyType) -> Unit,
    private val animatedSmileyId: State<Int>,
    private val mutableTextN: MutableState<String?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, index: Int) {
        // The scope and index arguments are not used; only the composer is passed on.
        DashboardHeader(animatedSmileyId.value, 0, composer, null, mutableTextN.value, ListOfRefs(onSmileyChange, 1))
    }
}
