/*
 * Whether a request ended in success or failure, with no third outcome.
 */
package landeto.cits.sdk.core.model.enums

enum class RequestStatus {
    SUCCESS,
    FAILED
}
