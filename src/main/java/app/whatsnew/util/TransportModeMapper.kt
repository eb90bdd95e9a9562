package app.whatsnew.util

import nl.talririx.fmcore.models.data.routes.RouteTransportMode

/**
 * [invoke] dispatches on [kind]:
 *
 * - kind = 0: String passthrough
 * - other kinds: maps a RouteTransportMode through RouteTransportMode.toDisplayString
 */
class TransportModeMapper(private val kind: Int) : (Any) -> Any {
    override fun invoke(p: Any): Any = when (kind) {
        0 -> p as String
        else -> RouteTransportMode.toDisplayString(p as RouteTransportMode)
    }
}
