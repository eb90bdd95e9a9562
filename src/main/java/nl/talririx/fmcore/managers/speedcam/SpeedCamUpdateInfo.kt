/*
 * One pending update entry: a link string and an integer version.
 */
package nl.talririx.fmcore.managers.speedcam

data class SpeedCamUpdateInfo(val link: String, val version: Int)
