/*
 * Holds three composable lambda singletons for the vibration settings, each created once at class
 * load by composableLambdaInstance with a fixed group key, tracked set to false and a block
 * object.
 */
package settings.sound.vibration;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dropdown.DropDownPreviewContent;

public final class SoundVibrationComposables {
    public static final ComposableLambda vibrationPreviewLambda1 = ComposableLambdaKt.composableLambdaInstance(-1810737175, false, new SoundVibrationContent());
    public static final ComposableLambda booleanHandlerLambda1 = ComposableLambdaKt.composableLambdaInstance(241085535, false, new DropDownPreviewContent(1));
    public static final ComposableLambda vibrationPreviewLambda2 = ComposableLambdaKt.composableLambdaInstance(-580474506, false, new VibrationPreviewContent());
}
