/*
 * Converts density-independent pixels to pixels using either the system display metrics or a given
 * context's metrics. The Int forms round to the nearest pixel, e.g. 10.3 px becomes 10.
 */
@file:JvmName("DpConversionsKt")
package app.core.coroutines

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

fun Number.dpToPx(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

/**
 * Same conversion as dpToPx, rounded with roundToInt.
 */
fun Number.dpToPixels(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).roundToInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Number): Float = dp.dpToPx()

@JvmName("dpToPixelsOf")
fun dpToPixels(dp: Number): Int = dp.dpToPixels()

/** Uses the display metrics of [context], e.g. 16 dp at density 2.0 gives 32 px. */
fun Number.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics)

@JvmName("dpToPxOf")
fun dpToPx(dp: Number, context: Context): Float = dp.dpToPx(context)

/**
 * Property form: the getter calls the dpToPixels extension function on the same number.
 */
val Number.dpToPixels: Int
    get() = dpToPixels()
