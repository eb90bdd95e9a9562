package display

import android.content.Context
import app.core.coroutines.getScreenHeight
import screen.OrientationUtils

/** The screen's height in pixels (the current window's bounds from API 30). */
val Context.screenHeight: Int
    get() = getScreenHeight()

/** True when the screen is in landscape orientation. */
val Context.isLandscape: Boolean
    get() = OrientationUtils.isLandscape(this)
