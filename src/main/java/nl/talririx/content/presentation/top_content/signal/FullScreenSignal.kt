package nl.talririx.content.presentation.top_content.signal

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import animation.conditional
import nl.talririx.fmx.views.SignalView

/**
 * Full screen version of the signal view.
 *
 * @param modifier The modifiers.
 * @param signal The signal to show.
 * @param alpha The alpha value.
 * @param animationCompleted A lambda that is called when the animation is completed.
 */
@Composable
fun FullScreenSignal(
    modifier: Modifier,
    signal: SignalViewModel.SignalModel,
    alpha: Float,
    animationCompleted: () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    // This one view instance is shared by the continuation and the AndroidView factory.
    val signalView = remember(context) { SignalView(context, null) }
    signalView.updateSignal(signal)

    // Keyed on signal, so the continuation restarts only when a different signal arrives, and it
    // is cancelled when this leaves composition.
    LaunchedEffect(key1 = signal) {
        (FullScreenSignalContinuation(signalView, signal, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
    }

    // The black backdrop's opacity follows alpha; 0f leaves the content behind fully visible.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = alpha)),
        contentAlignment = Alignment.TopStart
    ) {

        // Portrait spans the full width. Landscape is pinned top end at a fixed 375dp width.
        AndroidView(
            modifier = Modifier
                .conditional(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    align(Alignment.TopEnd)
                }
                .then(
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        Modifier.fillMaxWidth()
                    } else {
                        // The aligned modifier is not used; only the width is applied
                        Modifier.align(Alignment.TopStart)
                        Modifier.width(375.dp)
                    }
                ),
            factory = signalFactory(signalView = signalView, signalHidden = animationCompleted),
            update = signalUpdate(signalModel = signal)
        )
    }
}

/** The AndroidView factory: the shared signal view, which calls signalHidden once it has hidden its report. */
private fun signalFactory(signalView: SignalView, signalHidden: () -> Unit): (Context) -> SignalView = {
    signalView.also { it.pendingCallback = signalHidden }
}

/** The AndroidView update: shows signalModel in the view. */
private fun signalUpdate(signalModel: SignalViewModel.SignalModel): (SignalView) -> Unit = { it.updateSignal(signalModel) }
