/*
 * Renders the expanded body of an active-parking top notification. When the session has an
 * auto-stop time, it draws a divider and a warning row whose text shows that time in bold, and in
 * every case it ends with a small handle bar. The auto-stop time is sorted by calendar days from
 * today into three cases, which pick both the time format and the sentence around it. The
 * formatted time is then located inside that sentence to place the bold span.
 */
package app.parking.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.animateDpAsState
import app.core.coroutines.formatDate
import app.topnotification.ParkingNotificationController.NotificationState.ActiveParking
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Holds one ActiveParking state; the operator invoke lets a caller draw it by calling the instance
 * like a composable.
 */
internal class ActiveParkingContent(private val state: ActiveParking) {

    @Composable
    operator fun invoke() = Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(ThemeUtils.getSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without session details or an auto-stop time, only the handle bar below is drawn.
        state.session.details?.timeAutoStop?.let { timeAutoStop ->
            val nextTime = if (Days.daysBetween(LocalDate(), LocalDate(timeAutoStop)).days == 1) {
                stringResourceLocale(
                    R.string.common_tomorrow_and_time,
                    formatDate("HH:mm", timeAutoStop)
                )
            } else if (Days.daysBetween(LocalDate(), LocalDate(timeAutoStop)).days > 1) {
                formatDate("dd MMM, HH:mm", timeAutoStop)
            } else {
                formatDate("HH:mm", timeAutoStop)
            }

            // Gaps of 1 and above share the after-today sentence; only the same day or a past date
            // uses the other one.
            val secondaryText = if (Days.daysBetween(LocalDate(), LocalDate(timeAutoStop)).days == 1) {
                stringResourceLocale(
                    R.string.parking_session_max_time_alt_after_today,
                    nextTime
                )
            } else if (Days.daysBetween(LocalDate(), LocalDate(timeAutoStop)).days > 1) {
                stringResourceLocale(
                    R.string.parking_session_max_time_alt_after_today,
                    nextTime
                )
            } else {
                stringResourceLocale(
                    R.string.parking_session_max_time_alt,
                    nextTime
                )
            }

            // Bold covers the first occurrence of nextTime: if 18:30 begins at index 12, the span
            // runs from 12 to 17, end exclusive.
            val startIndex = secondaryText.indexOf(nextTime)
            val endIndex = startIndex + nextTime.length

            val annotatedSecondary = buildAnnotatedString {
                append(secondaryText)
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = startIndex,
                    end = endIndex,
                )
            }

            // The top padding goes through animateDpAsState, so a change in the theme spacing
            // slides the divider instead of making it jump.
            HorizontalDivider(
                modifier = Modifier.padding(top = animateDpAsState(ThemeUtils.getSpacing()).value),
                color = FMXTheme.colors.lines().divider().color.value,
                thickness = 1.dp,
            )

            Box(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(ThemeUtils.getSpacing()),
                ) {
                    Image(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(R.drawable.ic_warning_circle),
                        contentDescription = "",
                    )

                    Text(
                        text = annotatedSecondary,
                        style = FMXTheme.typography.bodyMedium,
                        color = FMXTheme.colors.textSecondary,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }

        // Drawn whether or not the warning row is present; RoundedCornerShape(100) sets a 100
        // percent corner radius, which turns the 32 by 4 dp box into a pill.
        Box(
            modifier = Modifier
                .padding(vertical = ThemeUtils.getSpacing())
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(100))
                .background(FMXTheme.colors.background().handle().color())
        )
    }
}
