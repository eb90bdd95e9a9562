/*
 * Holds one shared composable lambda, built once when the class loads from IconContent(1) with
 * tracking turned off.
 */
package app.components2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import norsavex.ui.IconContent;

public final class ComposeLambdas {
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(1957112665, false, new IconContent(1));
}
