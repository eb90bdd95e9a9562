/*
 * Decides from the device's reported software revision whether the smiley max-speed feature is on.
 */
package nl.talririx.features.bledevices.models.data.two.screen.feature

import nl.talririx.features.bledevices.models.data.two.TalririxTwo

import versions.compareVersions

object TalririxTwoFeatureManager {

    fun isSmileyMaxSpeedEnabled(fmTwo: TalririxTwo): Boolean {
        // With no device info or no revision, the feature counts as off.
        val version: String = fmTwo.deviceInfo()?.softwareRevision ?: return false
        val comparison = compareVersions(version, "")

        return comparison >= 0
    }
}
