/*
 * Builds one shared composable lambda for the misc content at class load, untracked and with a
 * fixed key, so every caller reuses that same instance.
 */
package composables.texts;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletonsMisc {
    public static final ComposableLambda miscContent = ComposableLambdaKt.composableLambdaInstance(-1301670618, false, new MiscComposableContent());
}
