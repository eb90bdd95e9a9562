package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.parking.ui.SwitchableComposableLambda;

/**
 * Keeps one ComposableLambda, built once when the class loads. It wraps
 * SwitchableComposableLambda(1) under a fixed key, with tracking off.
 */
public final class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2046234354, false, new SwitchableComposableLambda(1));
}
