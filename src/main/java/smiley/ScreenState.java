/*
 * Two-state screen status with one shared instance each for Loaded and Loading, so callers can
 * compare against INSTANCE or check the subclass type.
 */
package smiley;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ScreenState {

    @StabilityInferred(parameters = 1)
    public static final class Loaded extends ScreenState {
        public static final ScreenState.Loaded INSTANCE = new ScreenState.Loaded();
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading extends ScreenState {
        public static final ScreenState.Loading INSTANCE = new ScreenState.Loading();
    }
}
