package app.main.ui

import android.view.WindowManager
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModelProvider
import app.navigation2.ActivityEvents
import nl.talririx.fmx.activities.main.MainActivity

/** The top content's view model (the instruction, lanes and notifications over the map), one per main screen. */
val MainActivity.activityEvents: ActivityEvents
    get() = ViewModelProvider(this)[ActivityEvents::class.java]

/** Each new state of the top content: the screen stays on while the state asks so, and the map's overlays follow. */
fun MainActivity.onTopContentStateChanged(event: ActivityEvents.ActivityEvent) {
    if (event.keepAwake) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    updateOverlayState()
}

/** The top content's height over the map: the map's controls and the dashboard's header keep below it. */
fun MainActivity.onTopContentSizeChanged(size: IntSize) {
    getMainViewModel().navigationHeight.value = size.height
}
