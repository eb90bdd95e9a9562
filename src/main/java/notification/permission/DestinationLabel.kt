package notification.permission

import android.content.Context
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.destinations.Destination
import rge.tech.usuarios.R

/**
 * Resolves the label for this destination. If the destination is
 * "Home" or "Work", the corresponding string resource is returned. Otherwise, the
 * location name is used.
 *
 * @param context The context used to retrieve the string resources.
 * @return The resolved label for the destination.
 */
internal fun Destination.label(
    context: Context,
): String =
    when (destinationGroupEnum) {
        // Matches against the stored database value of each group, not the enum itself. Any other
        // group, including an unknown one, falls back to locationName.
        DestinationGroup.HOME.databaseEnum -> context.getString(R.string.common_home)
        DestinationGroup.WORK.databaseEnum -> context.getString(R.string.common_work)
        else -> locationName
    }

/** The label of destination (Destination.label), as the main screen's route suggestion asks for it. */
internal fun destinationLabel(destination: Destination, context: Context): String = destination.label(context)
