// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): progress along the current leg.
package org.maplibre.navigation.android.navigation.v5.routeprogress;

import org.maplibre.geojson.Point;
import org.maplibre.navigation.android.navigation.v5.models.LegStep;

import java.util.List;

/**
 * Holds only the step index, the current and upcoming steps with their points, and the step's
 * progress; unlike the library's class, there is no leg distance, duration or fraction remaining
 * or travelled.
 */
public final class RouteLegProgress {
    private final int stepIndex;
    private final LegStep currentStep;
    private final LegStep upComingStep;
    private final RouteStepProgress currentStepProgress;
    private final List<Point> currentStepPoints;
    private final List<Point> upcomingStepPoints;

    RouteLegProgress(int stepIndex, LegStep currentStep, LegStep upComingStep, RouteStepProgress currentStepProgress,
                     List<Point> currentStepPoints, List<Point> upcomingStepPoints) {
        this.stepIndex = stepIndex;
        this.currentStep = currentStep;
        this.upComingStep = upComingStep;
        this.currentStepProgress = currentStepProgress;
        this.currentStepPoints = currentStepPoints;
        this.upcomingStepPoints = upcomingStepPoints;
    }

    public int stepIndex() {
        return stepIndex;
    }

    public LegStep currentStep() {
        return currentStep;
    }

    public LegStep upComingStep() {
        return upComingStep;
    }

    public RouteStepProgress currentStepProgress() {
        return currentStepProgress;
    }

    public List<Point> currentStepPoints() {
        return currentStepPoints;
    }

    public List<Point> upcomingStepPoints() {
        return upcomingStepPoints;
    }
}
