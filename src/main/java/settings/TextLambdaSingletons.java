/*
 * Keeps three composable lambdas, built once when the class loads with tracking off: one wraps an
 * f2_2 instance, the others settings text and subtitle content. Callers share these instances on
 * every composition.
 */
package settings;

import androidx.compose.foundation.text.f2_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TextLambdaSingletons {
    public static final ComposableLambda firstText = ComposableLambdaKt.composableLambdaInstance(1918763509, false, new f2_2(2));
    public static final ComposableLambda textContent = ComposableLambdaKt.composableLambdaInstance(-215647242, false, new SettingsTextContent());
    public static final ComposableLambda subtitleContent = ComposableLambdaKt.composableLambdaInstance(-1470928919, false, new SettingsSubtitleContent());
}
