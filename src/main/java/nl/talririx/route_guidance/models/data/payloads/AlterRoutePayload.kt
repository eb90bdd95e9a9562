/*
 * Payload that carries a Route and the part_id it applies to. entire_route defaults to false when
 * the caller omits it.
 */
package nl.talririx.route_guidance.models.data.payloads

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.data.Route

class AlterRoutePayload(@SerializedName("entire_route") val entireRoute: Boolean = false,
                        @SerializedName("part_id") val partId: Int,
                        @SerializedName("route") val route: Route) : BasePayload() {}
