/*
 * Draws speed-limit rows and a banner with Jetpack Compose. BriviNoSpeedItem fills a rounded box
 * that has the item background: the icon takes the left half of a padded row, and one or more
 * speed signs take the right half. RoadSpeedItem passes its arguments straight through to
 * BriviNoSpeedItem under other parameter names. BriviNoBanner draws a bordered row of fixed size,
 * with an icon picked from ReportCache.isReported and a large sign that always reads 50.
 */
package app.telmetro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.config2.ReportCache
import app.log2.AppLog
import app.ui.gauge.GaugeStyle.CompactGaugeStyle.INSTANCE as CompactGaugeStyle
import app.ui.gauge.GaugeStyle.LargeGaugeStyle.INSTANCE as LargeGaugeStyle
import app.ui.gauge.GaugeStyle.SmallGaugeStyle.INSTANCE as SmallGaugeStyle
import app.ui.gauge.speedSign
import app.ui.gauge.suggestedSpeedSign
import app.ui.compose3.spacing
import rge.tech.usuarios.R
import theme3.AppTheme
import app.ui.compose3.roundedClip

/**
 * speedLimits must not be empty: an empty list falls to the else branch, where first() throws
 * NoSuchElementException. For example, [90, 110] draws two compact signs and [50] draws one small
 * sign.
 */
@Composable fun BriviNoSpeedItem(
    modifier: Modifier = Modifier, iconRes: Int,
    speedLimits: List<Int>, suggested: Boolean = false
){
    Box(
        modifier = modifier
            .fillMaxWidth()
            .roundedClip()
            .background(color = AppTheme.colors.backgrounds.item),
        contentAlignment = Alignment.TopStart
    ){
        val verticalPadding = spacing
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.spacing.horizontal, vertical = verticalPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            Image(
                modifier = Modifier
                    .height(AppTheme.dimensions.sizes.signHeight)
                    .weight(0.5f),
                painter = painterResource (id = iconRes),
                contentDescription = null
            )
            Row (
                modifier = Modifier.weight(0.5f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ){
                // Only the case with more than one limit is logged. A single limit is drawn larger
                // with SmallGaugeStyle, since it does not share space with other signs.
                if(speedLimits.size > 1){
                    AppLog.debugTagged(tag = "Speed limits", message="Speed limits are: ${speedLimits.joinToString()}")
                    for(speed in speedLimits){
                        // When suggested is true, suggestedSpeedSign is used with null as its
                        // first argument, and no gauge style is passed in either branch.
                        if (suggested)
                            suggestedSpeedSign(null, speed = speed)
                        else
                            speedSign(
                                speed = speed,
                                style = CompactGaugeStyle
                            )
                    }
                }else{
                    if (suggested)
                        suggestedSpeedSign(null, speed = speedLimits.first())
                    else
                        speedSign(
                            speed = speedLimits.first(),
                            style = SmallGaugeStyle
                        )
                }
            }
        }
    }
}

/**
 * The banner is 120 by 280 dp whatever the caller's modifier says. Padding comes before border in
 * the chain, so the border is drawn inside the padded area.
 */
@Composable fun BriviNoBanner(modifier: Modifier){
    Row(
        modifier = modifier
            .height(120.dp)
            .width(280.dp)
            .padding(all = AppTheme.dimensions.spacing.banner)
            .border(
                width = AppTheme.dimensions.borders.width,
                brush = AppTheme.colors.borders.brushes.banner,
                shape = RoundedCornerShape(AppTheme.dimensions.corners.banner)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .height(AppTheme.dimensions.sizes.signHeight)
                .padding(start = 0.dp, top = 0.dp, end = spacing, bottom = 0.dp)
                ,
            painter = if (ReportCache.isReported)
                painterResource(R.drawable.border_urban_night)
            else
                painterResource(R.drawable.border_urban),
            contentDescription = null
        )
        // The speed shown is fixed at 50 and does not depend on any parameter.
        speedSign(speed = 50, style = LargeGaugeStyle)
    }
}

/** A road type's speed row under the border-crossing sheet's name: [speeds] with an advisory sign when [isAdvisory]. */
@Composable
fun RoadSpeedItem(modifier: Modifier = Modifier, iconRes: Int, speeds: List<Int>, isAdvisory: Boolean = false) {
    // isAdvisory becomes suggested and speeds becomes speedLimits, so speeds must not be empty
    // either.
    BriviNoSpeedItem(modifier = modifier, iconRes = iconRes, speedLimits = speeds, suggested = isAdvisory)
}
