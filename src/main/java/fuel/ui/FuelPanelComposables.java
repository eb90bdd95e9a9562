/*
 * Exposes one composable lambda, panelContent, created once at class load from a
 * ComposableLambdaSet and shared by all readers.
 */
package fuel.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.composables2.ComposableLambdaSet;

public final class FuelPanelComposables {
    public static final ComposableLambda panelContent = ComposableLambdaKt.composableLambdaInstance(1414080806, false, new ComposableLambdaSet(2));
}
