package geometry

/** A point of a report's path in projected metres (see BaseTrajectReport.polygon). */
class PathPoint {
    var x: Float = 0f
    var y: Float = 0f
}
