/*
 * Builds the 160 dp picker cards for choosing a smiley. SmileyChoiceCard wraps PickerCard's themed
 * frame, and SmileyCardContent picks the body by ScreenState. Loaded shows SmileyOptionContent,
 * which reads SmileyViewModel through Hilt, draws its style as a 120 dp Smiley with a caption, and
 * runs VisibilityWaveAction on entry. Its DisposableEffect returns a PickerDisposable, which
 * resets hasWaved and runs the wave again on disposal. Loading shows CustomPhotoContent, a label
 * above two text lines.
 */
package app.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.contentColorFor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import language.stringResourceLocale

import rge.tech.usuarios.R

import smiley.ScreenState
import smiley.Smiley
import smiley.SmileyViewModel
import smiley.VisibilityWaveAction

import theme3.FMXTheme

/**
 * The card has zero elevation and a theme surface background, with contentColorFor deriving the
 * matching content color; the caller's content is laid out in a plain Column.
 */
@Composable
fun PickerCard(
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val color = FMXTheme.colors.palette.surface.background
    Card(
        onClick = onClick,
        modifier = Modifier.size(160.dp),
        shape = RoundedCornerShape(FMXTheme.dimensions.shapes.large),
        backgroundColor = color,
        contentColor = contentColorFor(color),
        elevation = 0.dp,
        content = {
            Column(content = content)
        }
    )
}

@Composable
fun SmileyChoiceCard(
    onClick: (ScreenState) -> Unit,
    smileyType: ScreenState
) {
    // The card and the smiley inside it both pass the same smileyType, so a tap on either area
    // reaches onClick with one value.
    PickerCard(
        onClick = { onClick(smileyType) },
        content = {
            SmileyCardContent(
                onClick = { onClick(smileyType) },
                smileyType = smileyType
            )
        }
    )
}

@Composable
fun SmileyCardContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    smileyType: ScreenState
) {
    // Only the Loading branch receives modifier; SmileyOptionContent is called without it.
    when (smileyType) {
        is ScreenState.Loaded -> SmileyOptionContent(onClick)
        is ScreenState.Loading -> CustomPhotoContent(
            modifier = modifier
        )
    }
}

@Composable
fun SmileyOptionContent(onSmileyClicked: () -> Unit) {
    val smileyViewModel = hiltViewModel<SmileyViewModel>()
    // rememberUpdatedState wraps the collected State again, so smileyState.value is the State
    // holder and smileyState.value.value is the style passed to Smiley.
    val smileyState = rememberUpdatedState(smileyViewModel.state.collectAsStateWithLifecycle())

    // Runs once when this content enters composition
    LaunchedEffect(smileyViewModel) {
        // The wave runs on the IO dispatcher, and this effect suspends until it returns.
        withContext(Dispatchers.IO) { VisibilityWaveAction(smileyViewModel)() }
    }

    // The key is the State holder, which stays the same object across recompositions, so a style
    // change alone does not dispose; dispose runs on leaving composition or if the holder is
    // replaced.
    DisposableEffect(smileyState.value) {
        PickerDisposable(smileyViewModel)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A remembered no-op keeps one lambda instance across recompositions, so a finished offset
        // animation triggers nothing here.
        val onReset = remember<(Any?) -> Unit> { {} }
        Smiley(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(bottom = 10.dp)
                .offset(y = (-10).dp),
            onSmileyClick = onSmileyClicked,
            onOffsetAnimationFinished = onReset,
            style = smileyState.value.value,
            size = DpSize(120.dp, 120.dp)
        )

        Text(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResourceLocale(R.string.groene_gerrit),
            color = FMXTheme.colors.palette.onSurface,
            fontSize = FMXTheme.dimensions.textSizes.medium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun CustomPhotoContent(modifier: Modifier) {
    // spacedBy with Alignment.Bottom packs the label and the text block at the bottom, 13 dp
    // apart.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(13.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProLabel(
            font = TextFont.CustomFont(TextFont.CustomFont.FontSize.Medium())
        )

        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResourceLocale(R.string.smiley_picker_custom),
                color = FMXTheme.colors.palette.onSurface,
                fontSize = FMXTheme.dimensions.textSizes.large,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // This second line uses the theme hint color to set it apart from the title.
            Text(
                text = stringResourceLocale(R.string.smiley_picker_custom_extra_text),
                color = FMXTheme.colors.secondaryPalette.hint,
                fontSize = FMXTheme.dimensions.textSizes.size.value,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
