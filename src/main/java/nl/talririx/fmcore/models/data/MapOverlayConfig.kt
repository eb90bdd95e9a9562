/*
 * Immutable on/off flags for map overlays, all false unless passed; the data-class copy() gives a
 * variant with some flags changed.
 */
package nl.talririx.fmcore.models.data

data class MapOverlayConfig(val alrarex: Boolean = false,
                            val speedCam: Boolean = false,
                            val speedTrap: Boolean = false,
                            val trafficJam: Boolean = false,
                            val avgSpeedCheck: Boolean = false,
                            val hotspotMap: Boolean = false,
                            val incidentReport: Boolean = false)
