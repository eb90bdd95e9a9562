/*
 * Represents the on-board unit's module groups as four singleton objects, each with a fixed string
 * key, a mutable connection status starting DISCONNECTED and an optional status callback. Because
 * they are objects, this state is shared process-wide.
 */
package landeto.cits.sdk.core.model.data

import landeto.cits.sdk.core.model.enums.BMConnectionStatus

sealed class OBUModuleGroup(var connectionStatus: BMConnectionStatus = BMConnectionStatus.DISCONNECTED,
                            var statusChangedCallback: ((isConnected: Boolean) -> Unit)? = null) {

    val isConnected: Boolean
        get() = connectionStatus == BMConnectionStatus.CONNECTED

    val isDisconnected: Boolean
        get() = connectionStatus == BMConnectionStatus.DISCONNECTED

    abstract val key: String

    object FLUX : OBUModuleGroup() {
        override val key: String
            get() = "FLUX"
    }

    object CITS : OBUModuleGroup() {
        override val key: String
            get() = "CITS"
    }

    object FCD : OBUModuleGroup() {
        override val key: String
            get() = "FCD"
    }

    object TOLL : OBUModuleGroup() {
        override val key: String
            get() = "TOLL"
    }

    companion object {
        /**
         * Returns the groups in the fixed order FLUX, CITS, FCD, TOLL.
         */
        fun values(): List<OBUModuleGroup> {
            return listOf( FLUX, CITS, FCD, TOLL )
        }
    }
}
