package app.confetti

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.core.coroutines.dpToPixels
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import nl.talririx.fmcore.models.enums.ConfettiTypes

/**
 * The app's confetti over a container (a device paired, a licence plate saved, an alert's
 * celebration): the ConfettiTypes pieces, 20 dp square, rain from the container's top edge, as the
 * confetti library's raining confetti does, streamed for a few seconds. start() restarts it;
 * stop() ends it and clears the pieces.
 */
class ConfettiAnimator private constructor(private val container: ViewGroup) {

    private var manager: ConfettiManager? = null

    fun start(): ConfettiAnimator {
        manager?.terminate()
        val context = container.context
        val size = dpToPixels(20)
        val pieces = ConfettiTypes.entries.mapNotNull { type ->
            ContextCompat.getDrawable(context, type.drawableId)?.let { drawable ->
                Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { bitmap ->
                    drawable.setBounds(0, 0, size, size)
                    drawable.draw(Canvas(bitmap))
                }
            }
        }
        val generator = ConfettoGenerator { random -> BitmapConfetto(pieces[random.nextInt(pieces.size)]) }
        val slow = dpToPixels(50).toFloat()
        manager = ConfettiManager(context, generator, ConfettiSource(0, -size, container.width, -size), container)
            .setVelocityX(0f, slow)
            .setVelocityY(dpToPixels(100).toFloat(), slow)
            .setInitialRotation(180, 180)
            .setRotationalAcceleration(360f, 180f)
            .setTargetRotationalVelocity(360f)
            .setNumInitialCount(0)
            .setEmissionDuration(EMISSION_MILLIS)
            .setEmissionRate(50f)
            .animate()
        return this
    }

    fun stop() {
        manager?.terminate()
        manager = null
    }

    companion object {
        private const val EMISSION_MILLIS = 3000L

        @JvmStatic
        fun from(container: ViewGroup): ConfettiAnimator = ConfettiAnimator(container)

        @JvmStatic
        fun create(container: ViewGroup): ConfettiAnimator = from(container)

        @JvmStatic
        fun of(container: ViewGroup): ConfettiAnimator = from(container)
    }
}
