/*
 * Fills a spline keyframes spec for a flashing color. The duration comes from the Duration held in
 * colorState, and the frames alternate between the palette's primary base color and its secondary
 * accent color.
 */
package app.animations;

import androidx.compose.animation.core.KeyframesWithSplineSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function1;

import theme2.FmxColors;

import kotlin.time.Duration;

import kotlin.Unit;

public final class ColorKeyframesConfig implements Function1 {
    public final FmxColors animation;
    public final MutableState colorState;

    public ColorKeyframesConfig(FmxColors animation, MutableState colorState ) {
        this.animation = animation;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object spec) {
        KeyframesWithSplineSpec.KeyframesWithSplineSpecConfig keyframesWithSplineSpecConfig = (KeyframesWithSplineSpec.KeyframesWithSplineSpecConfig) spec;
        // The Duration is read each time the spec is configured, and its whole milliseconds are
        // narrowed to int. The keyframe times below are fractions of this value.
        keyframesWithSplineSpecConfig.setDurationMillis( ( int ) Duration.getInWholeMilliseconds_impl( ( ( Duration ) this.colorState.getValue() ).unbox_impl() ) );

        FmxColors pair2 = this.animation;
        keyframesWithSplineSpecConfig.at( Color.box_impl( pair2.flashPalette().primary().base() ), 0 );
        // Each fraction is truncated to whole milliseconds. With 1000 ms the frames fall at 0,
        // 125, 250 and 500, and with 100 ms the first accent lands at 12.
        keyframesWithSplineSpecConfig.at( Color.box_impl( pair2.flashPalette().secondary().accent() ), (int) ( keyframesWithSplineSpecConfig.getDurationMillis() * 0.125f ) );
        keyframesWithSplineSpecConfig.at( Color.box_impl( pair2.flashPalette().primary().base() ), (int) (keyframesWithSplineSpecConfig.getDurationMillis() * 0.25f ) );
        keyframesWithSplineSpecConfig.at( Color.box_impl( pair2.flashPalette().secondary().accent() ), (int) ( keyframesWithSplineSpecConfig.getDurationMillis() * 0.50f ) );

        return Unit.INSTANCE;
    }
}
