/*
 * Inflates a pin layout without a parent, lets a PinBinder fill it, and renders the view to a
 * Bitmap through BitmapUtils.
 */
package app.progress

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater

suspend fun Context.generatePinCoroutine(
    layoutRes: Int,
    bind: PinBinder
): Bitmap {
    val view = LayoutInflater.from(this).inflate(layoutRes, null)
    bind.invoke(view)
    return BitmapUtils.createBitmapFromView(this, view!!)
}
