package geometry

/** A closed ring of segments with its bounding box. */
class PathPolygon(val segments: List<PathSegment>, val bounds: Bounds) {

    class Bounds {
        var maxX: Float = 0f
        var minX: Float = 0f
        var maxY: Float = 0f
        var minY: Float = 0f
    }
}
