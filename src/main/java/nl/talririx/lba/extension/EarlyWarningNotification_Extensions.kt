package nl.talririx.lba.extension

import nl.talririx.earlywarning.model.EarlyWarningNotification

/**
 * LBA (location based advertisement) targeting type for this notification.
 * This extension will setup the correct targeting type.
 */
fun EarlyWarningNotification.getLbaTargetingType() =
    "ew_${this.type.typeString}"
