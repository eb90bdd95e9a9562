package com.landeto.hypervisor_core.models.data

/**
 * The hypervisor's coordinate type is the route-guidance copy's one class.
 */
typealias LatLng = nl.talririx.route_guidance.models.data.LatLng
