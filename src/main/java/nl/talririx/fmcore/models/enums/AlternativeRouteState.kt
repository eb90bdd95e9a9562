/*
 * An enum with a single constant, FASTER_ROUTE_FOUND, and no fields or methods.
 */
package nl.talririx.fmcore.models.enums

enum class AlternativeRouteState {
    FASTER_ROUTE_FOUND,
}
