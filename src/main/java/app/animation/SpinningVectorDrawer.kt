/*
 * Draws an ImageVector that moves, spins and scales, reading four Float Animatables on every call
 * as a DrawScope callback. Each pass shifts the canvas by the offsets, rotates it, paints the
 * vector at its scaled intrinsic size, then undoes the transform.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter

class SpinningVectorDrawer(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val rotationAngle: Animatable<Float, AnimationVector1D>,
    private val scaleFactor: Animatable<Float, AnimationVector1D>,
    private val vectorImage: ImageVector,
    private val vectorPainter: VectorPainter,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Only offsetX is checked: while it is idle nothing is drawn, even if the rotation or
        // scale animations are still running.
        if (offsetX.isRunning) {
            val translationX = offsetX.value
            val translationY = offsetY.value
            scope.translate(translationX, translationY) {

                val rotation = rotationAngle.value

                // Pivot at half the scaled vector width on the x axis
                val rotationPivot =
                    Offset(scaleFactor.value * vectorImage.defaultWidth.toPx() / 2, 0f)

                val transformContext = scope.drawContext
                val transformSize = transformContext.size
                transformContext.canvas.save()
                try {
                    // Rotation is in degrees about rotationPivot; for example, scale 2 and a 24dp
                    // width at density 2 (48px) put the pivot 48px right of the translated origin,
                    // on its top edge.
                    transformContext.transform.rotate(rotation, rotationPivot)
                    with(vectorPainter) {
                        scope.draw(
                            size = Size(
                                vectorPainter.intrinsicSize.width * scaleFactor.value,
                                vectorPainter.intrinsicSize.height * scaleFactor.value
                            )
                        )
                    }
                } finally {
                    // Restoring in finally undoes the rotation even if drawing throws, and putting
                    // the saved size back keeps later drawing in this scope on the original
                    // bounds.
                    transformContext.canvas.restore()
                    transformContext.size = transformSize
                }
            }
        }
    }
}
