package nl.talririx.fmcore.utils.exception

import routing.RoutingError

/**
 * Routing exception.
 */
data class RoutingException(val routingErrors: List<RoutingError>) : Exception()
