package roads

/**
 * The kind of road sign RoadInfoView draws. Its styling is picked by ordinal: hectometer signs (0,
 * 10), A roads (1), N roads and the "--" placeholder (2, 9), B roads (3), R roads (4), S roads (6);
 * E roads and grayed-out signs have their own style, the rest the urban one.
 */
enum class RoadType {
    HECTOMETER,
    A_ROAD,
    N_ROAD,
    B_ROAD,
    R_ROAD,
    E_ROAD,
    S_ROAD,
    UNKNOWN,
    GRAYED_OUT,
    PLACEHOLDER_ROAD,
    PLACEHOLDER_HECTOMETER,
}
