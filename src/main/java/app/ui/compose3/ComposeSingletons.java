/*
 * Holds four ComposableLambda instances, each created once at class initialization from a fixed
 * integer key, tracking turned off, and a Function2 body. Composables can therefore reuse the same
 * lambda object across compositions instead of allocating a new one each time.
 */
package app.ui.compose3;

import androidx.compose.material.p4_2;
import androidx.compose.material.r4_2;
import androidx.compose.material.s4_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1745575717, false, new p4_2(1));
    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(2048897549, false, new NavigationBarLambda(0));
    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(600620982, false, new r4_2(1));
    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-826351730, false, new s4_2(1));

}
