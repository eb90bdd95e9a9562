/*
 * Wraps the pending update entries returned by the update check; the list may be null.
 */
package nl.talririx.fmcore.managers.speedcam

data class SpeedCamPendingUpdates(val updates: List<SpeedCamUpdateInfo>?)
