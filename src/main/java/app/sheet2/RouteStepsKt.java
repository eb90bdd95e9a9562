/*
 * Helper that lists the steps of the current route leg that come after the step in progress.
 */
package app.sheet2;

import java.util.List;

import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress;

import kotlin.collections.CollectionsKt;

public final class RouteStepsKt {
    public static final int INITIAL_INDEX = 0;

    public static final List stepsAfterCurrent(RouteProgress $this$stepsAfterCurrent) {
        List steps = $this$stepsAfterCurrent.currentLeg().steps();
        if (steps == null) {
            steps = kotlin.collections.CollectionsKt.emptyList();
        }
        // Example: five steps with stepIndex 2 gives a view over steps 3 and 4. stepIndex must be
        // no more than size minus one, or subList throws.
        return steps.subList($this$stepsAfterCurrent.currentLegProgress().stepIndex() + 1, steps.size());
    }
}
