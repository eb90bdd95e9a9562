/*
 * Renders one row of the parking-history list for a session. ParkingHistoryItem builds the display
 * strings from the session (location code, euro cost, partner, start and stop times, plate) and
 * hands them to ParkingHistoryItemLayout, which only draws them. A LaunchedEffect keyed on the
 * session id passes a remembered location state to ParkingHistoryLocationEffect. When that state
 * later holds a street name, recomposition appends it to the partner text. The row reacts to taps
 * only when the arrow is shown and a handler is given.
 */
package app.parking.ui

import android.icu.text.SimpleDateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import java.util.Locale

import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.isSameDay
import app.util2.LicensePlate
import app.util3.ParkingFormatter
import theme3.FMXTheme

import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session

import rge.tech.usuarios.R
import app.ui.compose3.primaryColor

@Composable
fun ParkingHistoryItemLayout(
	modifier: Modifier,
	locationCode: String,
	cost: String,
	partner: String,
	startTime: String,
	stopTime: String,
	licensePlate: String,
	showArrow: Boolean,
	onClick: (() -> Unit)?
) {
	// The Box stacks the arrow row and the text column in the same space, so the arrow sits at the
	// right edge over the content.
	androidx.compose.foundation.layout.Box(
		modifier = modifier
			.fillMaxWidth()
			.background(color = FMXTheme.getColors().content().listItem().background())
			.clickable(enabled = showArrow && onClick != null) { onClick?.invoke() }
			.padding(FMXTheme.getDimensions().spacing().itemPadding())
	) {
		if (showArrow) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.CenterEnd),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				// The weighted spacer takes all free width and pushes the arrow to the end of the
				// row.
				Spacer(modifier = Modifier.weight(1f))

				Image(
					painter = painterResource(id = R.drawable.ic_arrow_right),
					contentDescription = null,
					alignment = Alignment.CenterEnd
				)
			}
		}

		Column(
			modifier = Modifier
				.fillMaxWidth(),
			verticalArrangement = Arrangement.spacedBy(FMXTheme.getDimensions().spacing().contentGap()),
			horizontalAlignment = Alignment.Start
		) {
			// SpaceBetween puts the location code at the start and the cost at the far end of the
			// first line.
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Row(
					horizontalArrangement = Arrangement.spacedBy(FMXTheme.getDimensions().spacing().contentGap()),
					verticalAlignment = Alignment.CenterVertically
				) {
					Image(
						painter = painterResource(id = R.drawable.ic_zone_street),
						contentDescription = null,
						colorFilter = ColorFilter.tint(
							FMXTheme.getColors().content().listItem().iconTint.value
						)
					)
					Text(
						text = locationCode,
						style = FMXTheme.getTypography().bodyMedium
					)
				}

				Text(
					text = cost,
					modifier = Modifier,
					style = FMXTheme.getTypography().bodyMedium
				)
			}
			// The partner text may include an appended street name, so it is cut to one line with
			// an ellipsis.
			Text(
				text = partner,
				color = primaryColor(),
				style = FMXTheme.getTypography().bodyMedium,
				maxLines = 1,
				overflow = TextOverflow.Ellipsis
			)
			Spacer(modifier = Modifier.height(FMXTheme.getDimensions().spacing().itemGap()))

			Row(
				horizontalArrangement = Arrangement.spacedBy(FMXTheme.getDimensions().spacing().contentGap()),
				verticalAlignment = Alignment.CenterVertically
			) {
				Image(
					painter = painterResource(id = R.drawable.ic_clock),
					contentDescription = null,
					colorFilter = ColorFilter.tint(
						color = primaryColor()
					)
				)
				// Renders as start and stop joined by an arrow, for example "09:15 -> 11:40".
				Text(
					text = "$startTime -> $stopTime",
					style = FMXTheme.getTypography().bodyMedium
				)
			}
			Row(
				horizontalArrangement = Arrangement.spacedBy(FMXTheme.getDimensions().spacing().itemGap()),
				verticalAlignment = Alignment.CenterVertically
			) {
				Image(
					painter = painterResource(id = R.drawable.ic_car),
					contentDescription = null,
					colorFilter = ColorFilter.tint(
						color = primaryColor()
					)
				)
				LicensePlate(
					modifier = Modifier,
					licensePlate = licensePlate
				)
			}
		}
	}
}

@Composable
fun ParkingHistoryItem(
	modifier: Modifier,
	onItemClicked: (session: Parking4411Session) -> Unit,
	session: Parking4411Session
) {
	// A session without details shows location code "0".
	val locationCode = session.details?.locationCode ?: "0"
	val context = LocalContext.current

	// The euro sign is prefixed here, and the number itself comes from ParkingFormatter.
	val cost = "\u20AC ${ParkingFormatter.formatCost(context, session)}"
	var partner = session.details?.partner ?: ""

	val coroutineScope = rememberCoroutineScope()
	// Keyed on session.id, so a row reused for another session starts again with no location.
	val parkingLocation: MutableState<Parking4411Location?> = remember(session.id) { mutableStateOf(null) }

	// The effect restarts whenever the session id changes, and Compose cancels the run for the
	// previous id.
	LaunchedEffect(key1 = session.id.toString()) {
		ParkingHistoryLocationEffect(
			coroutineScope,
			parkingLocation,
			context,
			session
		)
	}

	val location = parkingLocation.value
	if (location != null) {
		if (location.street_name.isNotNullOrEmpty()) {
			// This replaces the fallback partner with "partner - street" once the street name has
			// loaded.
			partner = "${session.details!!.partner} - ${location.street_name}"
		}
	}

	val startTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
	val startTime = startTimeFormat.format(session.timeStart)
	val licensePlate = session.details?.licensePlate ?: ""
	// A session with no stop time shows the start time twice, for example "09:15 -> 09:15".
	var stopTime = startTime
	val timeStop = session.timeStop

	if (timeStop != null) {
		stopTime = startTimeFormat.format(timeStop)
		if (!isSameDay(
				session.timeStart,
				timeStop
			)
		) {
			// If the stop falls on another day, the stop shows the weekday, day and month before
			// the time, so the range stays clear.
			stopTime = SimpleDateFormat("EEE dd MMM HH:mm", Locale.getDefault()).format(timeStop)
		}
	}

	ParkingHistoryItemLayout(
		modifier = modifier,
		locationCode = locationCode,
		cost = cost,
		partner = partner,
		startTime = startTime,
		stopTime = stopTime,
		licensePlate = licensePlate,
		showArrow = true
	) {
		// The trailing lambda is the layout's onClick, and it reports this session to the caller.
		onItemClicked.invoke(session)
	}
}
