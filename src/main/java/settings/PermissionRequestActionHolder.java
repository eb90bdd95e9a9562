/*
 * Provides one composable lambda wrapping PermissionRequestAction, created at class load under a
 * fixed key and shared by every reader.
 */
package settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PermissionRequestActionHolder {
    public static final ComposableLambda permissionRequestLambda = ComposableLambdaKt.composableLambdaInstance(312260268, false, new PermissionRequestAction());
}
