/*
 * Generic view-binding activity base for the achievements screen. It attaches a BackPressedContent
 * listener on construction and, the first time inject runs, hands itself to the
 * AchievementsEntryPoint component.
 */
package nl.talririx.controllers.activities.achievements;

import androidx.viewbinding.ViewBinding;

import achievements.BackPressedContent;
import app.achievements.AchievementsEntryPoint;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;

public abstract class Hilt_AchievementsActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
    public boolean injected = false;

    public Hilt_AchievementsActivity() {
        super();
        this.addOnContextAvailableListener(new BackPressedContent(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before injecting so repeated calls do nothing; the cast that follows requires
            // the runtime instance to be an AchievementsActivity.
            injected = true;
            ((AchievementsEntryPoint) generatedComponent()).injectAchievementsActivity((AchievementsActivity) this);
        }
    }
}
