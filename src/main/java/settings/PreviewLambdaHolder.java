/*
 * Provides one shared composable lambda wrapping PreviewContent, created once at class load under
 * a fixed key.
 */
package settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PreviewLambdaHolder {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(1429999111, false, new PreviewContent());
}
