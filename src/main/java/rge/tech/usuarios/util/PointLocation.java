/*
 * Decides whether a point lies inside a polygon by ray casting. Each edge between consecutive list
 * points that a horizontal ray to the right of the point crosses flips the result. A point on a
 * horizontal edge, or exactly on a crossed edge, counts as inside.
 */
package rge.tech.usuarios.util;

import java.util.ArrayList;

public class PointLocation {

	/**
	 * Edges join only neighbouring entries, so the closing edge exists only when the last point
	 * repeats the first; a list of fewer than two points returns false.
	 */
	public  boolean pointInPolygon(PointXy point, ArrayList<PointXy> poly) {
		int i, nvert = poly.size();
		boolean c = false;

        for(i = 1; i < nvert; i++) {
            PointXy vi = poly.get(i-1);
            PointXy vj = poly.get(i);

            if (vj.getY() == vi.getY() && vj.getY() == point.getY() && point.getX() > Math.min(vj.getX(), vi.getX()) && point.getX() < Math.max(vj.getX(), vi.getX())) {
                return(true);
            } else if (((point.getY() > Math.min(vi.getY(), vj.getY())) && (point.getY() <= Math.max(vi.getY(), vj.getY())) && (point.getX() <= Math.max(vi.getX(), vj.getX())) && (vj.getY() != vi.getY())) ) {
                // This is the x where the edge meets the point's height. For example, with vi
                // (0,0), vj (2,4) and a point at y 2: (2-0)*(2-0)/(4-0)+0 = 1, so a point at x 0.5
                // flips the result.
                double xIntersection = (point.getY() - vi.getY()) * (vj.getX() - vi.getX()) / (vj.getY() - vi.getY()) + vi.getX();
                if (xIntersection == point.getX()) {
                    return(true);
                } else if ((vi.getX() == vj.getX()) || (point.getX() <= xIntersection)) {
                    c = !c;
                }
            }
		}
        return c;
	}

}
