package landeto.cits.sdk.core.model.enums

/**
 * Which lane a matrix sign closes ahead.
 */
enum class LaneClosedType {
    LEFT_LANE,
    RIGHT_LANE,
    ANY_MIDDLE_LANE,
    UNKNOWN
}
