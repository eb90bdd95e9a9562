package app.parking.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.talririx.parking.domain.model.Parking4411Session

/** The details of one parking session in the history sheet; a null modifier stands for none. */
@Composable
fun parkingHistoryBottomSheetDetailsContent(modifier: Modifier?, parkingSession: Parking4411Session) {
    ParkingHistoryBottomSheetDetailsContent(modifier ?: Modifier, parkingSession)
}
