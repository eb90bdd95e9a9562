/*
 * Three states of the connection: up, trying to come back, or down.
 */
package landeto.cits.sdk.core.model.enums

enum class BMConnectionStatus {
    CONNECTED,
    RECONNECTING,
    DISCONNECTED
}
