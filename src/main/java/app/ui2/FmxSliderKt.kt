@file:JvmName("FmxSliderKt")

package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

/**
 * The app's slider: value within valueRange (snapped to multiples of step when step is above 0),
 * thumb drawn over the standard thumb, onValueChangeFinished called with the last value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun fmxSlider(
    modifier: Modifier = Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    thumb: @Composable () -> Unit = {},
    step: Float = 0f,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float) -> Unit = {},
    steps: Int = 0,
    enabled: Boolean = true
) {
    val interactionSource = remember { MutableInteractionSource() }
    Slider(
        value = value,
        onValueChange = { onValueChange(if (step > 0f) (it / step).roundToInt() * step else it) },
        modifier = modifier,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        onValueChangeFinished = { onValueChangeFinished(value) },
        interactionSource = interactionSource,
        thumb = {
            Box(contentAlignment = Alignment.Center) {
                SliderDefaults.Thumb(interactionSource = interactionSource, enabled = enabled)
                thumb()
            }
        }
    )
}

/** The standard slider thumb as a thumb slot of [fmxSlider] (the demo route speed slider's thumb). */
@Composable
fun defaultThumb(modifier: Modifier?) {
    SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() }, modifier = modifier ?: Modifier)
}
