/*
 * Sorts achievements by the text of their name resources, looking each name up through the
 * fragment on every comparison; the fragment is used only as a string source.
 */
package app.achievements.dialogs;

import java.util.Comparator;

import nl.talririx.controllers.fragments.achievements.AchievementFragment;
import nl.talririx.fmcore.data.model.achievement.Achievement;

// Orders achievements by their localized name.
public final class AchievementComparator<T> implements Comparator {
    /**
     * Must be attached while sorting, because Fragment.getString needs its context and throws
     * IllegalStateException without one.
     */
    public final AchievementFragment achievementFragment;

    public AchievementComparator(AchievementFragment achievementFragment) {
        this.achievementFragment = achievementFragment;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int lhs = ((Achievement) obj).getNameRes();
        AchievementFragment achievementFragment = this.achievementFragment;
        // compareValues puts a null name first and otherwise uses String.compareTo, which is case
        // sensitive by UTF-16 code unit, so "Zebra" sorts before "apple".
        return kotlin.comparisons.ComparisonsKt.compareValues(achievementFragment.getString(lhs), achievementFragment.getString(((Achievement) obj2).getNameRes()));
    }
}
