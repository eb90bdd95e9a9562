/*
 * Route lifecycle states kept as plain int constants rather than an enum, covering every value
 * from 0 to 10. name turns such an int into a readable label. INSTANCE is a singleton created in
 * the static initializer behind a private constructor.
 */
package nl.talririx.fmcore.models.enums;

public final class RouteStates {
    public static final int ADJUSTED = 5;

    public static final int ALMOST_REACHED = 6;

    public static final int FIRST_UPDATE = 2;

    public static final RouteStates INSTANCE;

    public static final int REACHED = 7;

    public static final int REACHED_WAYPOINT = 9;

    public static final int STARTED = 3;

    public static final int STARTED_NOT_LOADED = 0;

    public static final int STARTED_REROUTE = 10;

    public static final int STOPPED = 8;

    public static final int STOPPED_NOT_LOADED = 1;

    public static final int UPDATED = 4;

    private RouteStates() {
    }

    static {
        // Runs once when the class loads, so INSTANCE is never null once the class is used.
        RouteStates instance = new RouteStates();
        INSTANCE = instance;
    }

    /**
     * Each of the eleven constants has a label. For example, 9 gives "Reached waypoint". Any other
     * int, such as a negative number or 11, falls to the default fallback label instead of
     * throwing.
     */
    public static final String name(int value) {
        switch (value) {
            case 0:
                return "Started not loaded";
            case 2:
                return "First update";
            case 5:
                return "Adjusted";
            case 3:
                return "Started";
            case 7:
                return "Reached";
            case 9:
                return "Reached waypoint";
            case 6:
                return "Almost reached";
            case 1:
                return "Stopped not loaded";
            case 8:
                return "Stopped";
            case 10:
                return "Started reroute";
            case 4:
                return "Updated";
            default:
                return "Routestate onbekend";
        }
    }
}
