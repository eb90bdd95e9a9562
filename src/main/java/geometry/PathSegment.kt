/*
 * One straight edge of a PathPolygon ring, from start to end.
 */
package geometry

class PathSegment(val start: PathPoint, val end: PathPoint)
