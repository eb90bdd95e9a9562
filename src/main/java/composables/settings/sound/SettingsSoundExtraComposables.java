/*
 * Two more shared composable lambdas, built once at class load with composableLambdaInstance, each
 * with its own key, tracked off and a content block: a LanguageIcon for the first and a
 * SettingsWarningsComposables built with argument 2 for the second.
 */
package composables.settings.sound;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.incident.screens.SettingsWarningsComposables;

// Further composable singleton lambdas of the sound settings
public final class SettingsSoundExtraComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1601369180, 
                                                                                               false, 
                                                                                               new LanguageIcon());
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1476594833, 
                                                                                               false, 
                                                                                               new SettingsWarningsComposables(2));
}
