/*
 * Runs one of two deferred actions picked by kind. 0 returns a parking icon drawable scaled to the
 * renderer's button size. Any other value fires the pin-confirmation callback and returns Unit.
 * The payload must match the kind, or the cast throws.
 */
package app.car.map

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel
import rge.tech.usuarios.R

class ActionInvoker(val payload: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val r = payload as CarMapRenderer
            val context = r.carContext
            val size = r.buttonSize
            // Density times button size, truncated by toInt; e.g. density 2.0 and size 24 give a
            // 48 by 48 pixel bitmap.
            val width = (context.resources.displayMetrics.density * size).toInt()
            val height = (size * context.resources.displayMetrics.density).toInt()
            val bitmap = (context.resources.getDrawable(R.drawable.ic_parking_in_area) as BitmapDrawable).bitmap
            BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, width, height, true))
        }

        else -> {
            val inv = payload as UserPinConfirmSelectionDialogViewModel.UserPinConfirmSelectionDialogContent
            inv.confirmationCallback?.invoke()
            Unit
        }
    }
}
