package app.norsavex.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.talririx.controllers.activities.base.BaseComponentActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity

/**
 * The toll activity's content as the Java theme lambda (NorsavexThemeLambda) builds it: kind 0 is
 * [norsavexActivityContent] of the activity, with the toll-active state.
 */
class ActivityContentLambda(
    private val kind: Int,
    private val activity: BaseComponentActivity,
    private val state: State<Boolean>,
) : (Composer, Int) -> Unit {

    private val body = composableLambdaInstance(-568420870, true, @Composable {
        when (kind) {
            0 -> norsavexActivityContent(activity as NorsavexActivity, state)()
        }
    })

    override fun invoke(composer: Composer, changed: Int) {
        body.invoke(composer, changed)
    }
}
