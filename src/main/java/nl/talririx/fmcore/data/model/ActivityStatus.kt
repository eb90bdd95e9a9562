/*
 * Holds an activity's name and whether it is paused; both are mutable.
 */
package nl.talririx.fmcore.data.model

data class ActivityStatus(var activityName: String?, var isPaused: Boolean)
