package display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager

/** True when this context's activity window is laid out fullscreen (no status bar). */
val Context.isFullscreen: Boolean
    get() {
        var context: Context? = this
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val flags = (context as? Activity)?.window?.attributes?.flags ?: return false
        return flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }
