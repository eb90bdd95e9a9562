/*
 * Draws a wheel-style picker over string labels as a LazyColumn of fixed-height rows, faded
 * towards top and bottom, with a translucent bar behind the middle row. Two overloads adapt the
 * country-sheet and speed-sheet arguments to the general composable. The row height in pixels
 * lives in pixelsState, which is also handed to LazyColumnContent and PickerScrollCoroutine. The
 * list height, the bar offset and the bar thickness are all computed from it, and the coroutine
 * writes the middle label into the caller's PickerState.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import app.ui.dimens.LocalDimensions
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.times
import theme2.LocalFmxColors

/**
 * remember keeps one PickerState across recompositions, so the label written after each scroll is
 * not lost.
 */
@Composable
fun rememberPickerState () : PickerState = remember { PickerState() }

/**
 * The picker as the country sheet lays it out: five rows, the list padded by the theme's padding,
 * labels at 14 sp bold.
 */
@Composable
internal fun Picker(modifier: Modifier, items: List<String>, state: PickerState) {
    Picker(
        items = items,
        modifier = modifier,
        pickerState = state,
        initialIndex = 0,
        visibleItemsCount = 5,
        contentModifier = modifier.padding(LocalDimensions.current.spacing.padding),
        style = TextStyle(fontSize = LocalDimensions.current.fonts.font14, fontWeight = FontWeight.W700),
    )
}

/**
 * The picker as the speed sheet calls it: [options] as labels, opening on [selectedOption] (the
 * index of the stored value, the first row when there is none).
 */
@Composable
internal fun Picker(
    options: List<*>,
    modifier: Modifier,
    state: PickerState,
    selectedOption: Int?,
    visibleItemsCount: Int,
    pickerModifier: Modifier,
    textStyle: TextStyle,
) {
    Picker(
        items = options.map { it.toString() },
        modifier = modifier,
        pickerState = state,
        initialIndex = selectedOption ?: 0,
        visibleItemsCount = visibleItemsCount,
        contentModifier = pickerModifier,
        style = textStyle,
    )
}

/**
 * items must not be empty, since its size is a modulo divisor below, and the list state is
 * remembered, so a changed initialIndex after the first composition does not move the list.
 */
@Composable
internal fun Picker (
    items:List<String>,
    modifier:Modifier,
    pickerState:PickerState,
    initialIndex:Int,
    visibleItemsCount:Int,
    contentModifier:Modifier,
    style:TextStyle,
) {
    // The start index subtracts the remainder to land on a multiple of items.size, then steps back
    // halfCount rows so initialIndex sits in the middle row. With 3 items, 5 visible rows
    // (halfCount 2) and initialIndex 1, 1073741823 is already a multiple of 3, so the first
    // visible index is 1073741822 and the middle row is 1073741824, which is 1 modulo 3.
    val halfCount = visibleItemsCount / 2
    // Start near the middle of a virtually endless list so it can be scrolled both ways
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % items.size - halfCount + initialIndex)
    // The height starts at 0, so the list and bar have no size until a row height is written here.
    val pixelsState = remember { mutableIntStateOf(0) }
    // Reading intValue during composition makes the picker recompose whenever the row height
    // changes.
    val pixelsDp = with(LocalDensity.current) { pixelsState.intValue.toDp() }
    val gradientBrush = remember {
        Brush.verticalGradient(
            0.0f to Color.Transparent,
            0.5f to Color.Black,
            1.0f to Color.Transparent
        )
    }

    LaunchedEffect(listState) {
        PickerScrollCoroutine(
            listState,
            pixelsState,
            halfCount,
            pickerState,
            items,
        ).run()
    }

    Box(
        modifier,
        Alignment.TopStart
    ) {
        val colors = LocalFmxColors.current
        // The bar is drawn before the list, so it lies behind it, halfCount rows down and one row
        // thick; with 48 px rows and halfCount 2 it covers pixels 96 to 144.
        Divider(
            modifier = Modifier
                .offset(y = halfCount * pixelsDp)
                .clip(shape = CircleShape),
            color = colors.iconTint.copy(alpha =0.5f),
            thickness = pixelsDp
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(pixelsDp * visibleItemsCount)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // The rows must be drawn first, since the gradient masks what is already in
                    // the layer.
                    drawContent()
                    // DstIn keeps the rows only where the gradient is opaque, and the offscreen
                    // layer limits that masking to the list's own pixels.
                    drawRect(
                        brush = gradientBrush,
                        blendMode = BlendMode.DstIn
                    )
                },
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = LazyColumnContent(
                contentModifier,
                style,
                items,
                pixelsState,
            )
        )
    }
}
