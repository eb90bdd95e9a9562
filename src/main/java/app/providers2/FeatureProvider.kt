/*
 * Supplies FeatureFlags to composable content through a remembered MutableState, whose value comes
 * from the Hilt entry point FlowProvider, looked up via the activity's application context.
 */
package app.providers2

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.flow.contracts.FlowProvider
import app.listeners.AlwaysTrueCondition
import app.listeners.FeatureFlags
import app.listeners.ProviderState
import dagger.hilt.android.EntryPointAccessors

@Composable
fun FeatureProvider(content: @Composable (FeatureFlags) -> Unit) {
    content(rememberFeatureProvider().value)
}

@Composable
fun rememberFeatureProvider(): MutableState<FeatureFlags> {

    val activity = LocalActivity.current
     // With no current activity, the state wraps AlwaysTrueCondition in a ProviderState instead of
     // using the injected flow.
     activity ?: return remember(){ mutableStateOf(ProviderState(AlwaysTrueCondition())) }

    // With no keys, the flow is fetched once, and recompositions reuse this same state.
    return remember {
        val providerHolder =
            EntryPointAccessors.fromApplication(activity.applicationContext, FlowProvider::class.java)
        mutableStateOf(providerHolder.getFlow3())
    }
}
