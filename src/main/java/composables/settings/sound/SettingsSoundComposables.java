/*
 * Holds five composable lambdas that are created once when the class loads and then shared by
 * every caller; each is built by composableLambdaInstance from an integer key, tracked set to
 * false and the block that draws its content.
 */
package composables.settings.sound;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import exceptions.ExceptionDetailsBackClosure;

// Composable singleton lambdas of the sound settings
public final class SettingsSoundComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(344586244, 
                                                                                               false, 
                                                                                               new ExceptionDetailsBackClosure(1));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2057163583, 
                                                                                               false, 
                                                                                               new androidx.compose.foundation.contextmenu.b(1));
    /**
     * This key matches the one SoundSettingsPreviewLambda gives traceEventStart; keep the two
     * equal when either changes.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-814439459, 
                                                                                               false, 
                                                                                               new SoundSettingsPreviewLambda());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-284896781, 
                                                                                               false, 
                                                                                               new LoudnessWarningText());
    /**
     * The same pairing applies here: SoundSettingsColumnLambda traces under this key, and its
     * block draws the two additional options groups.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(109764102, 
                                                                                               false, 
                                                                                               new SoundSettingsColumnLambda());
}
