@file:JvmName("ContextKt")
package app.core.coroutines

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.StringRes
import app.analytics.getFeatureFlags

fun Context.getAudioManager(): AudioManager {
    return getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

/**
 * @return this context wrapped in the app's localized ContextWrapper.
 */
fun Context.getLocalizedContext(): ContextWrapper {
    return getFeatureFlags().createLocalizedContext(this)
}

@JvmName("localizedContextOf")
fun getLocalizedContext(context: Context): ContextWrapper = context.getLocalizedContext()

/** A string in the app's language. */
fun getLocalizedString(@StringRes id: Int, context: Context): String = context.getLocalizedContext().getString(id)

fun Context.getPowerManager(): PowerManager {
    return getSystemService(Context.POWER_SERVICE) as PowerManager
}

/**
 * API 30 and later read the current window bounds. Older versions read the default display
 * metrics, so the two paths can report different heights.
 */
fun Context.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = getWindowManager().currentWindowMetrics
        val bounds = windowMetrics.bounds
        displayMetrics.widthPixels = bounds.width()
        displayMetrics.heightPixels = bounds.height()
    } else getWindowManager().defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun Context.getSensorManager(): SensorManager {
    return getSystemService(Context.SENSOR_SERVICE) as SensorManager
}

/** Get string using language of localized context */
fun Context.getString(@StringRes id: Int): String = getLocalizedContext().getString(id)

/** The string resource this id names, in the language of [context]'s localized context. */
fun @receiver:StringRes Int.getString(context: Context): String = context.getLocalizedContext().getString(this)

/** Get string using language of localized context */
fun Context.getStringFormatted(@StringRes id: Int, vararg formatArgs: Any): String = getLocalizedContext().getString(id, *formatArgs)

fun Context.getWindowManager(): WindowManager {
    return getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

/**
 * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. startActivity throws
 * ActivityNotFoundException when no app handles the url.
 */
fun Context.openUrl(url: String) {
    Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
        startActivity(it)
    }
}

/** The localized string [id] under the name the pricing screen calls it. */
@JvmName("getStringOf")
fun getString(@StringRes id: Int, context: Context): String = getLocalizedString(id, context)

/** The name other callers use for getLocalizedString. */
fun getString3(@StringRes id: Int, context: Context): String = getLocalizedString(id, context)

/** The name other callers use for Int.getString. */
@JvmName("getString3Of")
fun @receiver:StringRes Int.getString3(context: Context): String = getString(context)
