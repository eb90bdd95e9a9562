/*
 * Holds three composable lambdas, each made once when the class loads and each with a fixed key.
 * warningsLambda wraps DefaultScaffoldComposables, whose trace uses the same key.
 */
package app.menu.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SpeedCamComposableLambdas {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(847269311, false, new TurnedOffSpeedCamLabel());
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-15576455, false, new SettingsWarningsSpeedCamPreview());
    public static final ComposableLambda warningsLambda = ComposableLambdaKt.composableLambdaInstance(783736538, false, new DefaultScaffoldComposables());
}
