/*
 * Holds a single static composable lambda, created when the class loads with a fixed key, that
 * wraps SwitchLambda kind 1.
 */
package reportslist.filter;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.incident.screens.SwitchLambda;

public final class SwitchLambdaHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-498866145, false, new SwitchLambda(1));
}
