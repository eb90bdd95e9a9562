package rge.tech.usuarios.util;

/**
 * A point of a polygon as PointLocation tests it: x and y as read from a "x,y" coordinate pair.
 */
public class PointXy {
    private final double x;
    private final double y;

    public PointXy(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
