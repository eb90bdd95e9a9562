/*
 * Builds the menu header: a height-capped box that draws confetti under the account header, plus a
 * gradient strip that can serve as a shadow along an edge.
 */
package app.menu3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.compose.lambdas.MenuHeader
import app.menu.MenuItemState
import account.firstName
import account.profilePicture
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import smiley.rememberHolidayProvider

import nl.talririx.models.data.account.UserAccountFM

import rge.tech.usuarios.R

@Composable
fun BottomShadow(
    modifier: Modifier,
    shadowColor: Color = Color.Black,
    shadowAlpha: Float = 0.1f,
    height: Dp = LocalDimensions.current.heights.shadow,
    reverse: Boolean = false,
) {
    // Shadow colour followed by transparent makes the gradient fade from top to bottom, and
    // reverse swaps the pair so it fades upward. With the defaults the strip starts at black with
    // alpha 0.1.
    val colors = listOf(
        shadowColor.copy(alpha = shadowAlpha),
        Color.Transparent,
    ).let {
        if (reverse) {
            it.reversed()
        } else {
            it
        }
    }
    val gradient = Brush.verticalGradient(colors)
    Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(gradient)
    )
}

@Composable
fun MenuHeaderContainer(modifier: Modifier, fm: UserAccountFM?, proType: MenuItemState, profileAction: () -> Unit) {

    val itemSelector = rememberHolidayProvider()

    // Box draws its children in call order, so the confetti sits under the header; heightIn caps
    // the box at 104 dp tall.
    Box(modifier = modifier
        .fillMaxWidth()
        .heightIn(max = 104.dp), contentAlignment = Alignment.TopStart) {

        MenuConfetti()

        // The active item is read but not passed on
        itemSelector.getActiveItem()

        // The display name is the first name when it is non-empty, otherwise the email. With no
        // account, both name and picture are null and the signed-in flag is false. profileAction
        // is passed twice, each time before its own label string.
        MenuHeader(
            fm != null,
            if (fm?.firstName?.isNotEmpty() == true) fm.firstName else fm?.email,
            fm?.profilePicture,
            painterResource(id = if (isSystemInDarkTheme()) R.drawable.ic_profile_portrait_white else R.drawable.ic_profile_portrait_black),
            profileAction,
            stringResourceLocale(R.string.menu_header_check_profile),
            profileAction,
            stringResourceLocale(R.string.sign_in)
        )
    }

}
