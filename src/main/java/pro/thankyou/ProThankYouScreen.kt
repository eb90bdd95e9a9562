/*
 * Shows a full-screen thank-you page for the given ProType. Several layers are stacked in one
 * background Box. The first is a vertically scrolling column with a headline, an animation, a
 * title naming the plan, a thank-you line and a people list. Over it sit a gradient strip and a
 * continue button pinned to the bottom, and a close icon at the top start. The continue button and
 * the close icon both call onClose. While composed, the screen also sets the system bar colour.
 */
package pro.thankyou

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.animation.thankYouImageWithAnimation as EnjoyGiftView
import app.animation.PeopleList
import app.ui2.FMBaseButton as BaseButton
import androidx.compose.runtime.currentComposer
import pro.ProType
import resources.resolveColor
import app.ui.compose3.defaultSpacing as contentSpacing
import app.ui.compose3.titleFontSize
import systembars.SystemBarColor
import theme3.AppTheme
import app.ui.compose3.bodyFontSize
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * proType is used only for its titleRes, which is resolved to a string and inserted into the
 * you_are_x format string.
 */
@Composable
fun ProThankYouScreen(
    modifier: Modifier,
    proType: ProType,
    onClose: () -> Unit,
) {
    // The context is used only by resolveColor for the system bar colour below. stringResource
    // reads resources on its own.
    val context = LocalContext.current

    // The Box draws its children in order, so the gradient, button and close icon declared after
    // the Column appear on top of the scrolling content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface().background().regular())
    ) {
        // verticalScroll lets the column grow taller than the screen. The contentSpacing
        // arrangement adds its gap between every child, including the spacers.
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.contentSpacing()
        ) {
            // The column applies no status bar inset of its own, unlike the close icon, so this
            // spacer alone sets how far down the headline starts.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.screen().topSpacing()))
            // The offset shifts where the headline is drawn without changing the space it takes in
            // the column, so the items below it do not move.
            Text(
                modifier = Modifier.Companion.fillMaxWidth()
                    .offset(y = AppTheme.dimensions.spacing().textOffset()),
                text = stringResource(id = R.string.we_love_you),
                color = AppTheme.colors.surface().content(),
                fontSize = FMXTheme.dimensions.fontSizes.headlineMediumSize(),
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )
            EnjoyGiftView()
            // you_are_x is formatted with one argument, the resolved plan title from
            // proType.titleRes.
            Text(
                modifier = Modifier.Companion.fillMaxWidth(),
                text = stringResource(id = R.string.you_are_x, stringResource(id = proType.titleRes)),
                color = AppTheme.colors.surface().content(),
                fontSize = titleFontSize(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier.Companion.fillMaxWidth(),
                text = stringResource(id = R.string.thanks_from_everyone),
                color = AppTheme.colors.surface().content(),
                fontSize = bodyFontSize(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            // Separates the text block from the people list by the section gap, added on top of
            // the column's own spacing.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().sectionGap()))
            PeopleList()
            // This 120 dp tail lets the last items scroll clear of the 198 dp gradient and the
            // button pinned at the bottom.
            Spacer(modifier = Modifier.height(120.dp))
        }
        // Fades the bottom of the scrolling content into the background
        Box(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(198.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            AppTheme.colors.surface().background().regular()
                        )
                    )
                )
                .align(Alignment.BottomCenter)
        )
        // The button spans the width minus 66 dp on each side and is aligned to the bottom centre.
        // Because the offset comes after align, it lifts the aligned position 48 dp up from the
        // bottom edge.
        BaseButton(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 66.dp)
                .align(Alignment.BottomCenter)
                .offset(y=(-48).dp),
            color = androidx.media3.extractor.mp3.b.a(),
            modifier2 = Modifier.Companion.padding(
                horizontal = FMXTheme.dimensions.radius.medium,
                vertical = AppTheme.dimensions.spacing().buttonVerticalPadding()
            ),
            onClick = { onClose() },
            innerContent = { Text(text = stringResource(id = R.string.action_continue)) },
        )
        // The system bar colour comes from a colour resource, not from the theme surface used for
        // the screen background.
        SystemBarColor(color = resolveColor(context, R.color.fmx_blue, null, false))
        // Declared last, so it draws above everything else. statusBarsPadding keeps it below the
        // status bar before the medium spacing is added on the top and start sides.
        IconButton(
            onClick = { onClose() },
            modifier = Modifier.Companion
                .statusBarsPadding()
                .padding(top = FMXTheme.dimensions.spacing.medium, start = FMXTheme.dimensions.spacing.medium),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}
