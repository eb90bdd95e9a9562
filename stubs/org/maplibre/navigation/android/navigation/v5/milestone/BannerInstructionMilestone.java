// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): a banner instruction has become due.
package org.maplibre.navigation.android.navigation.v5.milestone;

import org.maplibre.navigation.android.navigation.v5.models.BannerInstructions;

public class BannerInstructionMilestone extends Milestone {
    private final BannerInstructions bannerInstructions;

    public BannerInstructionMilestone(BannerInstructions bannerInstructions) {
        this.bannerInstructions = bannerInstructions;
    }

    public BannerInstructions getBannerInstructions() {
        return bannerInstructions;
    }
}
