/*
 * Sheet state with Hidden and Shown cases, each a single shared instance; neither case overrides
 * equals, so values compare by identity.
 */
package app.sheet2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class WarningSheetState {

    @StabilityInferred(parameters = 1)
    public static final class Hidden extends WarningSheetState {
        public static final Hidden INSTANCE = new Hidden();
    }

    @StabilityInferred(parameters = 1)
    public static final class Shown extends WarningSheetState {
        public static final Shown INSTANCE = new Shown();
    }
}
