/*
 * Builds two ComposableLambda singletons when the class loads, one for the overlay icon content
 * and one for the overlay switch. Each is created under a fixed key with tracking off.
 */
package app.settings.extra;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SettingsOverlayComposables {
    public static final ComposableLambda settingsOverlayIconContent;
    public static final ComposableLambda settingsOverlaySwitchLambda;

    static {
        SettingsOverlayIconContent settingsOverlayIconContent2 = new SettingsOverlayIconContent();
        settingsOverlayIconContent = ComposableLambdaKt.composableLambdaInstance(1157048821, false, settingsOverlayIconContent2);
        settingsOverlaySwitchLambda = ComposableLambdaKt.composableLambdaInstance(-943628072, false, new SettingsOverlaySwitchLambda());
    }
}
