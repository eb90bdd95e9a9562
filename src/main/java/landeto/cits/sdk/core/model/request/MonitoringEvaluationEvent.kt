package landeto.cits.sdk.core.model.request

import landeto.cits.sdk.core.extensions.toGeoJson
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.utils.DateHelper

import org.json.JSONObject

/**
 * Monitoring and Evaluation Message
 */
class MonitoringEvaluationEvent {
    companion object {
        /**
         * The event and alert objects carry the same Event_instantie_id, so a receiver can link
         * the alert to its event.
         */
        fun generateMonitoringAndEvaluationMessage(
            useCase: UseCase,
            event: MonitoringEvent,
            alert: MonitoringAlert,
            vehicleType: String,
            userId: String = ""
        ): JSONObject {
            val root = JSONObject().apply {
                put("type", "TT_ME")
            }

            // Create TT_ME_Event object
            val eventObject = JSONObject().apply {
                put("type", "TT_ME_Event")
                // A null id becomes an empty string here and in the alert, so the two fields
                // always match.
                put(
                    "Event_instantie_id",
                    event.id ?: ""
                ) // Id of the event instance
                put(
                    "Usecase_id",
                    useCase.usecaseId
                ) // Identifier of the use case that is detected
                put(
                    "Subcategorie_usecase_id",
                    useCase.subcategory?.toString() ?: ""
                )  // Identifier for a specific category, empty when missing
                put("Locatie", event.location.toGeoJson())//Location in GeoJSON format
                // The pattern keeps milliseconds and appends a literal Z rather than a zone
                // offset.
                put(
                    "Tijd",
                    DateHelper.getTimeFromMillisUTC(
                        event.startTime,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                ) // Time stamp of the detected situation in zulu time
                // Heading is sent as a string, or an empty string when absent, not as a number.
                put(
                    "Heading",
                    event.heading?.toString() ?: ""
                )  // Heading in which the use case was detected
            }
            root.put("TT_ME_Event", eventObject)

            // Create TT_ME_Alert object
            val alertObject = JSONObject().apply {
                put("type", "TT_ME_Alert")
                put(
                    "Event_instantie_id",
                    event.id ?: ""
                ) //Event_instantie_id (copied from the event object)
                put("User_id", userId) // Identifier for the user that has issued the alert
                put("Voertuigtype", vehicleType) // Which type of vehicle did the user have?
                put("Alert_id", alert.id) // UUID to identify the alert
                put("Alert_locatie", alert.userLocation.toGeoJson()) // Location in GeoJSON format
                put("Alert_time", DateHelper.getTimeFromMillisUTC(
                    alert.timestamp,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )) // Time stamp of the issued alert in zulu time
                put(
                    "Alert_content",
                    alert.description ?: ""
                ) // Alert description, empty when missing
            }
            root.put("TT_ME_Alert", alertObject)

            return root
        }
    }
}
