/*
 * Renders the parking history details content with a fixed sample session. It builds four stopped
 * sessions from hard-coded timestamps, wraps each with its details, and passes the first session
 * to the details composable. The formatter and list are local, so nothing here is shared with
 * other code.
 */
package app.parking.ui

import androidx.compose.runtime.Composable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails

/**
 * Nothing is wrapped in remember, so the formatter and the whole list are rebuilt on every
 * recomposition.
 */
@Composable
fun IconFadeUpdateListener() {
        // The pattern has no offset field. parse(String) reads from the start and ignores any
        // trailing text, so "+02:00" has no effect and every time is read in the device's default
        // time zone.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // The sessions have ids 1 to 4. The fourth starts at the same time as the third, ends the
        // next morning, and reuses details id 3.
        val sessions = mutableListOf(
            Parking4411Session(
                "parking",
                1,
                "12345",
                format.parse("2024-07-14T10:04:30"),
                format.parse("2024-07-14T12:08:25"),
                "stopped",
                2094,
                2094,
                0,
                Parking4411SessionDetails(
                    1,
                    "",
                    null,
                    "5ZRY13",
                    null,
                    null,
                    "Den Bosch - Handelskade",
                    0,
                    false,
                    false,
                    "73027",
                    null
                )
            ),
            Parking4411Session(
                "parking",
                2,
                "12345",
                format.parse("2024-07-13T10:04:30+02:00"),
                format.parse("2024-07-13T10:08:30+02:00"),
                "stopped",
                1394,
                1394,
                0,
                Parking4411SessionDetails(
                    2,
                    "",
                    null,
                    "13-37-GG",
                    null,
                    null,
                    "Den Bosch",
                    0,
                    false,
                    false,
                    "73027",
                    null
                )
            ),
            Parking4411Session(
                "parking",
                3,
                "12345",
                format.parse("2024-07-13T10:20:30+02:00"),
                format.parse("2024-07-13T10:28:30+02:00"),
                "stopped",
                794,
                794,
                0,
                Parking4411SessionDetails(
                    3,
                    "",
                    null,
                    "13-37-GG",
                    null,
                    null,
                    "Den Bosch",
                    0,
                    false,
                    false,
                    "73027",
                    null
                )
            ),
            Parking4411Session(
                "parking",
                4,
                "12345",
                format.parse("2024-07-13T10:20:30+02:00"),
                format.parse("2024-07-14T09:28:30+02:00"),
                "stopped",
                794,
                794,
                0,
                Parking4411SessionDetails(
                    3,
                    "",
                    null,
                    "13-37-GG",
                    null,
                    null,
                    "Den Bosch",
                    0,
                    false,
                    false,
                    "73027",
                    null
                )
            )
        )

        // Passes session id 1, which runs from 10:04:30 to 12:08:25 on the same day, with null as
        // the first argument.
        parkingHistoryBottomSheetDetailsContent(null, sessions.first())
}
