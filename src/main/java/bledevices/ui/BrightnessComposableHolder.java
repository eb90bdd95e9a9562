/*
 * Holds one shared composable lambda whose key matches the trace key used in ComposeLambdaSwitch
 * kind 0, which draws the slider thumb.
 */
package bledevices.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BrightnessComposableHolder {
    public static final ComposableLambda brightnessLambda = ComposableLambdaKt.composableLambdaInstance(-1383259654, false, new ComposeLambdaSwitch(0));
}
