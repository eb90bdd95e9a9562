package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import theme3.FMXTheme
import nl.talririx.fmx.activities.main.MainActivity

@Composable
fun GalsaFenContent2(activity: MainActivity, state: State<Any?>, state2: State<Any?>, state3: State<Any?>, state4: State<Any?>, state5: State<Any?>) {
    activity.viewModel.themeColors.postValue(FMXTheme.colors)
    CompositionLocalProvider(
        LocalDensity provides Density(LocalDensity.current.density, 1.0f)
    ) {
        GalsaFenContent(state, state2, state3, state4, state5, activity)
    }
}
