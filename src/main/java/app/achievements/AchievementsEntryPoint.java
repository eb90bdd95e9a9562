/*
 * An entry point whose one method injects an AchievementsActivity.
 */
package app.achievements;

import nl.talririx.controllers.activities.achievements.AchievementsActivity;

public interface AchievementsEntryPoint {
    void injectAchievementsActivity(AchievementsActivity activity);
}
