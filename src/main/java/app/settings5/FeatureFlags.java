package app.settings5;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FeatureFlags {
    /**
     * Process-wide static flags. Both are false until something assigns them: whether a
     * multi-window callback has arrived yet, and the multi-window state it reported.
     */
    public static boolean multiWindowModeSet;
    public static boolean isInMultiWindowMode;
}
