/*
 * Two composable lambdas created once when the class loads and shared by every use. Each wraps its
 * given function under its own fixed key, with tracking off.
 */
package app.talvera.settings;

import androidx.compose.foundation.layout.y3_2;
import androidx.compose.foundation.layout.z3_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TalveRaComposables {
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(2111297696, false, new z3_2(1));
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1275305874, false, new y3_2(2));
}
