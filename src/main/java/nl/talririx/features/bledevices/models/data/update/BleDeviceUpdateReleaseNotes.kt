/*
 * Groups the release-note image with a translatable title and description for one device update.
 */
package nl.talririx.features.bledevices.models.data.update

import nl.talririx.fmcore.models.data.DpiImage

data class BleDeviceUpdateReleaseNotes(
    val image: DpiImage,
    val title: BleDeviceUpdateTranslation,
    val description: BleDeviceUpdateTranslation
)
