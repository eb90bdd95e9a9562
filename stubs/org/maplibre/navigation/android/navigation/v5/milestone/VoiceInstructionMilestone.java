// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): a voice instruction has become due.
package org.maplibre.navigation.android.navigation.v5.milestone;

public class VoiceInstructionMilestone extends Milestone {
    private final String announcement;

    public VoiceInstructionMilestone(String announcement) {
        this.announcement = announcement;
    }

    public String getAnnouncement() {
        return announcement;
    }
}
