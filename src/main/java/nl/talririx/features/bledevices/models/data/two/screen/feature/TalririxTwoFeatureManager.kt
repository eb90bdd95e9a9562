package nl.talririx.features.bledevices.models.data.two.screen.feature

import nl.talririx.features.bledevices.models.data.two.TalririxTwo

import versions.VersionComparator

object TalririxTwoFeatureManager {

    fun isSmileyMaxSpeedEnabled(fmTwo: TalririxTwo): Boolean {
        val version: String = fmTwo.deviceInfo()?.softwareRevision ?: return false
        val comparison = VersionComparator.compare(version, "")

        return comparison >= 0
    }
}
