package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import hazards.SoundPlayButton
import kotlinx.coroutines.flow.MutableStateFlow
import theme3.FMXTheme

// Row content with the test-sound control, sized by the theme's icon dimension.
fun TestSoundToggleItem(
  enabledState: MutableStateFlow<Boolean>,
): @Composable RowScope.() -> Unit = {
  SoundPlayButton(
    FMXTheme.dimensions.icon.large,
    enabledState.collectAsState().value,
  )
}
