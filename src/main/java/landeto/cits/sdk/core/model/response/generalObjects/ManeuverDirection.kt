/*
 * The directions a lane may allow: straight, either turn, U-turn, or unknown.
 */
package landeto.cits.sdk.core.model.response.generalObjects

enum class ManeuverDirection {
    STRAIGHT,
    LEFT,
    RIGHT,
    U_TURN,
    UNKNOWN
}
