package resources

import androidx.annotation.StringRes
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import rge.tech.usuarios.R

/** The name to show for the paired devices of these versions: the device's own name when all are one kind, else "FM device". */
@StringRes
fun versionStringResource(versions: List<FMDeviceVersion>): Int =
    when (versions.distinct().singleOrNull()) {
        FMDeviceVersion.ONE -> R.string.fm_one
        FMDeviceVersion.TWO -> R.string.fm_two
        FMDeviceVersion.DOT -> R.string.fm_dot
        null -> R.string.fm_device
    }
