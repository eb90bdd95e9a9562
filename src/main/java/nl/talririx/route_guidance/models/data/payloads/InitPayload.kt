package nl.talririx.route_guidance.models.data.payloads

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import nl.talririx.route_guidance.models.data.Route
import nl.talririx.route_guidance.models.enums.EventTypes

/**
 * The payload of an INIT message, which sends extra data for the guidance process to the backend.
 *
 * @param route The route that will be used for guidance.
 * @param relevantEvents A list with the different types of events the user cares about.
 */
class InitPayload(@SerializedName("route") val route: Route,
                  @SerializedName("relevant_events") val relevantEvents: ArrayList<EventTypes>) : BasePayload() {
}
