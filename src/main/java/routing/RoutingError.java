/*
 * Lists routing failure kinds, each paired with the exact string a server uses to name it.
 */
package routing;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RoutingError {

    BAD_REQUEST("BadRequest"),
    NO_ROUTE_FOUND("NoRouteFound"),
    NO_MATCHES_FOUND("NoMatchesFound"),
    NO_SNAP("NoSnap"),
    BAD_CONFIGURATION("BadConfiguration"),
    POINTS_TOO_FAR("PointsTooFar"),
    MAX_NR_NODES_REACHED("MaxNrNodesReached"),
    ROUTE_MATCHING_ERROR("RouteMatchingError"),
    ILLEGAL_STATE_ROUTE_PLANNER("IllegalStateRoutePlanner"),
    ILLEGAL_STATE_ROUTE_PLANNER_CALL("IllegalStateRoutePlannerCall"),
    ILLEGAL_STATE_ROUTE_SERVICE("IllegalStateRouteService"),
    ILLEGAL_STATE_ERROR_MULTI_MODAL_ROUTE_SERVICE("IllegalStateErrorMultiModalRouteService"),
    ILLEGAL_STATE_ROUTE_SERVICE_CALL("IllegalStateRouteServiceCall"),
    TIMEOUT_MULTI_MODAL_ROUTE_PLANNER_CALL("TimeoutMultiModalRoutePlannerCall"),
    /**
     * The code spells TimeOut with a capital O, unlike the other timeout codes, so any text
     * matching must use these strings exactly.
     */
    TIMEOUT_ROUTE_PLANNER_CALL("TimeOutRoutePlannerCall"),
    TIMEOUT_ROUTE_SERVICE_CALL("TimeoutRouteServiceCall"),
    ERROR_OTP_ENGINE("ErrorOTPEngine"),
    UNKNOWN("");

    RoutingError(String serverError) {
        this.serverError = serverError;
    }

    public static final RoutingError.Companion Companion = new RoutingError.Companion();
    /**
     * serverError is private and has no getter here, so only code inside the enum can read it.
     */
    private final String serverError;
    /**
     * Wraps values() as Kotlin EnumEntries, an immutable list of the constants in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final class Companion {
    }
}
