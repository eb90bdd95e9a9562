package achievements;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.controllers.activities.achievements.Hilt_AchievementsActivity;

/**
 * The achievements activity's context listener: once the activity's context is available, it
 * runs the activity's injection (at most once; inject() keeps the flag).
 */
public final class BackPressedContent implements OnContextAvailableListener {
    public final Hilt_AchievementsActivity<?> activity;

    public BackPressedContent(Hilt_AchievementsActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
