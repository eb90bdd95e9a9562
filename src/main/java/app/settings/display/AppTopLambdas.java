/*
 * Holds one shared ComposableLambda, created once at class load, that wraps SwitchItemContent with
 * tracking turned off.
 */
package app.settings.display;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AppTopLambdas {

    public static final ComposableLambda switchItemContent = ComposableLambdaKt.composableLambdaInstance(-1887998157, false, new SwitchItemContent());
}
