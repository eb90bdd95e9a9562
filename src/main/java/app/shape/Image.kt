package app.shape

/** An image a confetti shape draws, with its intrinsic size in pixels (-1 where it has none). */
interface Image {
    val width: Int
    val height: Int
}

/** The image of a [Shape.DrawableShape]. */
typealias ShapeImage = Image
