/*
 * Carries one revision: new and edited records as lists, plus removed integer IDs, each of which
 * may be null.
 */
package nl.talririx.fmcore.managers.speedcam

import nl.talririx.fmcore.data.databases.speedcam.DbSpeedCam

data class SpeedCamRevision(val new: List<DbSpeedCam>?, val edit: List<DbSpeedCam>?, val removed: List<Int>?) {
    override fun toString(): String {
        return "SpeedCamRevision(new=$new, edit=$edit, removed=$removed"
    }
}
