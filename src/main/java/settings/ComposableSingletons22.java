/*
 * Keeps three composable lambdas built once, at class load, with tracking off. Callers share these
 * instances, so each use passes the same object on every composition.
 */
package settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.incident.screens.SettingsIconComposable;
import app.incident.screens.SettingsLambdaComposable;

public final class ComposableSingletons22 {
    public static final ComposableLambda settingsContent = ComposableLambdaKt.composableLambdaInstance(561447000, false, new SettingsLambdaComposable(1));
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(517300047, false, new SettingsIconComposable(1));
    public static final ComposableLambda smsPreviewContent = ComposableLambdaKt.composableLambdaInstance(-14188635, false, new SmsPreviewLambda());
}
