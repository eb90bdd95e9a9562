/*
 * Loads the traffic jam drawable in the car context as a square bitmap sized by the render style.
 */
package app.car.alerts

import android.graphics.Bitmap
import androidx.car.app.CarContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import rge.tech.usuarios.R

class TrafficJamIconLoader(
        val carContext: CarContext,
        val style: RenderStyle,
) : Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        // Returns null when the drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(carContext, R.drawable.ic_traffic_jam) ?: return null
        return drawable.toBitmap(style.iconBoxSize, style.iconBoxSize)
    }
}
