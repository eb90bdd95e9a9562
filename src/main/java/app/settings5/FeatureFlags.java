package app.settings5;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FeatureFlags {
    /**
     * Process-wide static flags. Both are false until something assigns them.
     */
    public static boolean multiWindowChecked;
    public static boolean inMultiWindowMode;
    /**
     * Whether report distances ahead are measured along the stretch the report shares with the
     * route (EventsAheadService).
     */
    public static boolean locationValidatedOnRoute = true;
}
