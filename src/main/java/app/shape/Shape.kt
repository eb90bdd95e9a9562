/*
 * A sealed set of shape kinds, in which only DrawableShape carries data and derives an aspect
 * ratio from its image size.
 */
package app.shape

sealed interface Shape {

    data class DrawableShape(
        val image: ShapeImage,
        val tint: Boolean,
        val applyAlpha: Boolean,
    ) : Shape {
        /**
         * A value of -1 marks an unknown dimension. Both unknown gives 1f and exactly one unknown
         * gives 0f. Otherwise the ratio is height over width, so an image 100 wide and 200 high
         * gives 2.0f.
         */
        val aspectRatio = when {
            image.width == -1 && image.height == -1 -> {
                1f
            }
            image.width != -1 && image.height != -1 -> {
                image.height.toFloat() / image.width
            }
            else -> {
                0f
            }
        }
    }

    object NoneShape : Shape

    object FullShape : Shape

    class BlankShape : Shape
}
