/*
 * Finds the Application behind any Context by walking down the chain of ContextWrapper base
 * contexts, and throws when none is found.
 */
package features.dash.onboarding;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

public final class ApplicationContexts {
    public static final int FLAG_NONE = 0;
    public static final int MODE_NONE = 0;

    // Unwraps ContextWrappers until the Application is reached.
    public static Application getApplication(Context context) {
        // Application is itself a ContextWrapper, so without this check the loop would step past
        // it to its base context.
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        // Reached when the chain ends in a non-wrapper; a null context also lands here, because
        // instanceof is false for null.
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
