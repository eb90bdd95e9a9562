@file:JvmName("FmPeopleKt")

package app.animation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import app.ui.items.VerticalGrid
import rge.tech.usuarios.R

// The Kotlin form of the first-commit FmPeopleKt.java (a decompiled composable that Kotlin callers
// can't call by name): the grid of round person avatars.

/** One cell per person, in list order, spaced by the theme's grid spacing. */
@Composable
fun PeopleList() {
    val people = listOf(
        R.drawable.arjan,
        R.drawable.bart,
        R.drawable.bart2,
        R.drawable.bram,
        R.drawable.frank,
        R.drawable.frans,
        R.drawable.geralda,
        R.drawable.gianni,
        R.drawable.gino,
        R.drawable.giordano,
        R.drawable.hendrik,
        R.drawable.jeff,
        R.drawable.joey,
        R.drawable.jorn,
        R.drawable.kaspar,
        R.drawable.kevin,
        R.drawable.kevin2,
        R.drawable.kim,
        R.drawable.maarten,
        R.drawable.marcel,
        R.drawable.marijn,
        R.drawable.oasis,
        R.drawable.robert,
        R.drawable.roel,
        R.drawable.ruben,
        R.drawable.rutger,
        R.drawable.sjoerd,
        R.drawable.stan,
        R.drawable.stefan,
        R.drawable.alex,
        R.drawable.samenda,
    )
    val items = ArrayList<@Composable () -> Unit>()
    people.forEach { drawableRes -> items.add { PersonItem(drawableRes = drawableRes) } }
    VerticalGrid(items, LocalDimensions.current.spacing.gridSpacing)
}

/** A fixed 72 dp cell with the person's avatar clipped to a circle in its centre. */
@Composable
fun PersonItem(modifier: Modifier = Modifier, @DrawableRes drawableRes: Int) {
    Box(modifier = modifier.size(72.dp)) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = "fm person",
            modifier = Modifier
                .size(LocalDimensions.current.sizes.avatarSize)
                .clip(CircleShape)
                .align(Alignment.Center),
        )
    }
}
