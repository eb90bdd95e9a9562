/*
 * Collects the stored deprecated-version value and reacts when
 * VersionChecker.isVersionAtLeast("14.0", value) holds. The activity's whole content is then
 * replaced with the deprecated version screen from DeprecatedVersionLambda of type 0.
 */
package app.base

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.controllers.activities.base.BaseActivity
import app.settings5.VersionChecker

internal class DeprecatedVersionCollector(
    private val activity: BaseActivity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value is passed to the checker unchanged. When the check is false, the current
        // content stays.
        val version = VersionChecker.isVersionAtLeast("14.0", value)
        if (version) {
            @Suppress("UNCHECKED_CAST")
            activity.setContent(content = composableLambdaInstance(662114835, true, DeprecatedVersionLambda(activity, type = 0)) as @Composable () -> Unit)
        }
    }
}
