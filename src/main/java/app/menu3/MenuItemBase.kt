/*
 * Builds the shared pieces of a menu screen in Compose: row layouts, icons, title and subtitle
 * text, small badges and a running timer. topMenuItem and bottomMenuItem pass a clickable,
 * rounded, padded modifier into menuItem. menuItem lays out the caller's image slot and title slot
 * side by side, which the icon and text helpers are meant to fill. newLabel is the only part with
 * persisted state: it uses a DataStore boolean to show its "new" badge only until the first time
 * it is displayed. timerText recomposes itself once a second.
 */
@file:JvmName("MenuItemBase")

package app.menu3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.media3.extractor.mp3.b
import animation.rippleClickable
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.ui.compose3.ThemeUtils
import app.ui.dimens.LocalDimensions
import androidx.compose.ui.platform.LocalDensity
import fuel.ui.ThemeSpacing
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalAppColors
import theme3.AppTheme
import theme3.FMXTheme

@Composable
fun blueTextLabel(modifier: Modifier = Modifier, text: String) {
    // The clip comes before the background, so the colored fill takes the rounded shape instead of
    // staying a plain rectangle.
    Box(
        modifier = modifier
            .height(AppTheme.dimensions.d().c())
            .clip(RoundedCornerShape(AppTheme.dimensions.c().g()))
            .background(b.a())
            .padding(horizontal = 6.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(alignment = Alignment.Center),
            color = Color.White,
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = FontWeight.W700
        )
    }
}

@Composable
fun bottomMenuItem(
    imageComposable: @Composable () -> Unit,
    titleComposable: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // Only the bottom corners are rounded, so this row can sit flush under a topMenuItem and the
    // two look like one card.
    val radius = FMXTheme.dimensions.spacings.medium
    // Modifier order matters here. The outer padding insets the card from the screen edges, the
    // clip bounds the ripple and background to the rounded shape, and the inner padding spaces the
    // content inside the fill.
    menuItem(
        modifier = rippleClickable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ThemeUtils.spacing)
                .clip(RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = FMXTheme.dimensions.spacings.medium,
                    bottomStart = radius
                )),
            surfaceOverlayColor = AppTheme.colors.e().i(),
            onClick = onClick
        )
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(
                horizontal = ThemeUtils.spacing,
                vertical = AppTheme.dimensions.b().e()
            ),
        imageComposable = imageComposable,
        titleComposable = titleComposable
    )
}

@Composable
fun menuItem(
    modifier: Modifier,
    imageComposable: @Composable () -> Unit,
    titleComposable: @Composable () -> Unit
) {
    // The Row asks for Top alignment, but each child Box overrides it with CenterVertically, so an
    // icon and a taller or shorter title stay centered on each other.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
        ) {
            imageComposable()
        }

        Spacer(modifier = Modifier.width(width = LocalDimensions.current.d().f()))

        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
        ) {
            titleComposable()
        }
    }
}

@Composable
fun menuItemIcon(
    @DrawableRes iconRes: Int,
    tint: Color? = LocalAppColors.current.j().a().a(),
    padding: Dp = LocalDimensions.current.b().l()
) {
    Box(
        modifier = Modifier
            .size(LocalDimensions.current.d().d())
            .clip(CircleShape)
            .background(LocalAppColors.current.e().c())
            .padding(padding)
    ) {
        // The default tint is non-null, so callers must pass null explicitly to draw the drawable
        // in its own colors with no color filter.
        if (tint != null) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.align(alignment = Alignment.Center),
                colorFilter = ColorFilter.tint(color = tint)
            )
        } else {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.align(alignment = Alignment.Center)
            )
        }
    }
}

@Composable
fun menuItemSubtitle(
    subtitle: String,
    color: Color? = null
) {
    Text(
        text = subtitle,
        color = color ?: LocalAppColors.current.e().e(),
        fontSize = LocalDimensions.current.a().b(),
        fontWeight = FontWeight.W500
    )
}

@Composable
fun menuItemTitle(title: AnnotatedString) {
    // The screen width picks the text size. On a 320dp-wide screen the check fails and a().a() is
    // used. At 360dp or more a().d() is used. menuItemTitleText repeats the same rule.
    val size = if (LocalConfiguration.current.screenWidthDp >= 360) {
        LocalDimensions.current.a().d()
    } else {
        LocalDimensions.current.a().a()
    }
    Text(
        text = title,
        color = LocalAppColors.current.e().f(),
        fontSize = size,
        fontWeight = FontWeight.W600
    )
}

@Composable
fun menuItemTitleText(
    title: String,
    color: Color? = null
) {
    // Uses the same width breakpoint as menuItemTitle so plain-string and annotated titles match
    // in size.
    val size = if (LocalConfiguration.current.screenWidthDp >= 360) {
        LocalDimensions.current.a().d()
    } else {
        LocalDimensions.current.a().a()
    }
    Text(
        text = title,
        color = color ?: LocalAppColors.current.e().f(),
        fontSize = size,
        fontWeight = FontWeight.W600
    )
}

/**
 * Uses the same circle size and background as menuItemIcon, but with no padding or tint, so the
 * drawable fills the whole circle in its own colors.
 */
@Composable
fun menuReportIconImage(@DrawableRes iconRes: Int) {
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = "",
        modifier = Modifier
            .size(LocalDimensions.current.d().d())
            .clip(CircleShape)
            .background(LocalAppColors.current.e().c())
    )
}

/**
 * Matches menuItemIcon's size and default padding but has no circle background, so it fills the
 * same image slot without a visible badge.
 */
@Composable
fun menuTransparentImage(padding: Dp = LocalDimensions.current.b().l()) {
    Image(
        painter = painterResource(id = R.drawable.ic_dash_small),
        contentDescription = "",
        modifier = Modifier
            .size(LocalDimensions.current.d().d())
            .padding(padding)
    )
}

@Composable
fun newLabel(modifier: Modifier = Modifier) {
    val dataStore = AppDataStore.getDataStore2(context = LocalContext.current)
    val newLabelKey = "new_label_${"hardware"}"
    // The key defaults to true, so the badge shows until false has been stored under this key.
    val newPreference = Preference(dataStore = dataStore, key = booleanPreferencesKey(name = newLabelKey), defaultValue = true)
    val categoryPref = newPreference.flow()
    // The initial value of true avoids a frame without the badge while the first stored value
    // loads.
    val isNew by categoryPref.collectAsState(initial = true)
    var shownThisTime by remember { mutableStateOf(false) }

    // The constant key runs this once per entry into composition. It reads the stored flag before
    // writing false, so shownThisTime keeps the value from before the save.
    LaunchedEffect(false) {
        shownThisTime = categoryPref.first()
        newPreference.save(false)
    }

    // Once the saved false reaches the flow, isNew turns false, but shownThisTime keeps the badge
    // visible for the rest of this composition. The next time the screen is composed, both are
    // false and the badge is gone.
    if (isNew || shownThisTime) {
        blueTextLabel(
            modifier = modifier,
            text = stringResourceLocale(id = R.string.label_new)
        )
    }
}

/**
 * Shows the badge every time, with no stored state, unlike newLabel.
 */
@Composable
fun defaultNewLabel(modifier: Modifier = Modifier) {
    blueTextLabel(modifier = modifier, text = stringResourceLocale(id = R.string.label_new))
}

@Composable
fun textLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = LocalDimensions.current.a().b(),
        fontWeight = FontWeight.W600
    )
}

@Composable
fun timerText(
    modifier: Modifier,
    startTime: Long,
    fontSize: TextUnit,
    color: Color,
    weight: FontWeight
) {
    // This is recomputed from the clock on every recomposition, so the text follows real time even
    // if ticks drift.
    val currentElapsed = Calendar.getInstance().timeInMillis - startTime
    var elapsedTime by remember {
        mutableStateOf(value = currentElapsed)
    }

    // Update elapsed time every second
    LaunchedEffect(key1 = elapsedTime) {
        delay(1000L)
        elapsedTime += 1000
    }

    // Convert elapsed time to hours, minutes and seconds
    val timeComponents = run {
        val milliseconds = currentElapsed

        // Calculate milliseconds per minute, hour and day
        val millisecondsPerMinute = 60 * 1000L
        val millisecondsPerHour = 60 * millisecondsPerMinute
        val millisecondsPerDay = 24 * millisecondsPerHour

        // Calculate hours, minutes, seconds
        val hours = ((milliseconds % millisecondsPerDay) / millisecondsPerHour).toInt()
        val minutes =
            (((milliseconds % millisecondsPerDay) % millisecondsPerHour) / millisecondsPerMinute).toInt()
        val seconds =
            ((((milliseconds % millisecondsPerDay) % millisecondsPerHour) % millisecondsPerMinute) / 1000).toInt()

        // Format the time as H:MM:SS when there are hours, else as MM:SS
        if (hours > 0) {
            String.format("%01d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    Text(
        text = timeComponents,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = weight
    )
}

@Composable
fun topMenuItem(
    imageComposable: @Composable () -> Unit,
    titleComposable: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // This mirrors bottomMenuItem but rounds only the top corners, so it can start a card that a
    // bottomMenuItem closes.
    menuItem(
        modifier = rippleClickable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ThemeUtils.spacing)
                .clip(
                    RoundedCornerShape(
                        topStart = FMXTheme.dimensions.spacings.medium,
                        topEnd = FMXTheme.dimensions.spacings.medium,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            surfaceOverlayColor = AppTheme.colors.e().i(),
            onClick = onClick
        )
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(
                horizontal = ThemeUtils.spacing,
                vertical = AppTheme.dimensions.b().e()
            ),
        imageComposable = imageComposable,
        titleComposable = titleComposable
    )

    // This spacer is emitted after the row, so it separates the row from whatever the caller
    // places next in the same column.
    Spacer(modifier = Modifier.height(AppTheme.dimensions.e().b()))
}

/** The ripple-clickable form the menu rows call: [modifier] made clickable with a ripple of [surfaceOverlayColor]. */
private fun rippleClickable(modifier: Modifier, surfaceOverlayColor: Color, onClick: () -> Unit): Modifier =
    modifier.rippleClickable(surfaceOverlayColor, onClick)
