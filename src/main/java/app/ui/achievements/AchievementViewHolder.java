/*
 * Turns one achievement list row into a filled card. The constructor inflates the row through
 * inflateBinding, which stops with an exception if any of the five child views is missing. It
 * hands the binding to ViewBindingHolder and keeps direct references to the views. bind then casts
 * the item to AchievementListItem and reads the achievement's achieved flag and scores using the
 * holder's context. It pushes icon, title, description, progress bar and score text into those
 * views, and each bind overwrites every view it touches, so a holder can be re-bound to another
 * item.
 */
package app.ui.achievements;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ProgressCardBinding;
import ui.list.ListItem;


import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.achievement.AchievementListItem;
import nl.talririx.views.nightmode.NightmodeRoundedProgressbar;

import rge.tech.usuarios.R;

import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class AchievementViewHolder extends ViewBindingHolder {
    public final NightmodeTextView description;
    public final NightmodeImageView icon;
    public final NightmodeRoundedProgressbar progressBar;
    public final NightmodeTextView progressText;
    public final NightmodeTextView title;

    /**
     * Inflates the row layout without attaching it to the parent, which is left to the caller.
     * Children are looked up in a fixed order, and i always holds the id last tried, so the
     * exception names the first view that could not be found.
     */
    private static ProgressCardBinding inflateBinding(ViewGroup viewGroup) {
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_achievement, viewGroup, false);
        int i = R.id.achievementDescription;
        NightmodeTextView descriptionView = (NightmodeTextView) ViewBindings.findChildViewById(view, i);
        if (descriptionView != null) {
            i = R.id.achievementIcon;
            NightmodeImageView iconView = (NightmodeImageView) ViewBindings.findChildViewById(view, i);
            if (iconView != null) {
                i = R.id.achievementProgress;
                NightmodeRoundedProgressbar progressbar = (NightmodeRoundedProgressbar) ViewBindings.findChildViewById(view, i);
                if (progressbar != null) {
                    i = R.id.achievementProgressText;
                    NightmodeTextView progressTextView = (NightmodeTextView) ViewBindings.findChildViewById(view, i);
                    if (progressTextView != null) {
                        i = R.id.achievementTitle;
                        NightmodeTextView titleView = (NightmodeTextView) ViewBindings.findChildViewById(view, i);
                        if (titleView != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be one.
                            return new ProgressCardBinding((ConstraintLayout) view, descriptionView, iconView, progressbar, progressTextView, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void bind(ListItem listItem) {
        AchievementListItem achievementListItem = (AchievementListItem) listItem;
        boolean isAchieved = achievementListItem.getAchievement().isAchieved(requireContext());
        int achievableScore = achievementListItem.getAchievement().getAchievableScore(requireContext());
        int currentScore = achievementListItem.getAchievement().getCurrentScore(requireContext());
        // The shown score is capped at the target. For example, a current score of 12 with an
        // achievable score of 10 displays as 10/10 and gives 100 percent, while a lower score
        // passes through unchanged.
        if (currentScore >= achievableScore) {
            currentScore = achievableScore;
        }
        // An unachieved achievement shows a lock icon with a separate night variant, while an
        // achieved one uses its own icon for both day and night.
        int iconRes = isAchieved ? achievementListItem.getAchievement().getIconRes() : R.drawable.ic_achievement_locked;
        NightmodeImageView iconView = this.icon;
        iconView.setDayDrawable(iconRes);
        iconView.setNightDrawable(isAchieved ? achievementListItem.getAchievement().getIconRes() : R.drawable.ic_achievement_locked_dark);
        String name = getString2(achievementListItem.getAchievement().getNameRes());
        NightmodeTextView titleView = this.title;
        titleView.setText(name);
        // The description resource is formatted with the app name as its argument.
        String descriptionText = getFormattedString(achievementListItem.getAchievement().getDescriptionRes(), getString2(R.string.app_name));
        NightmodeTextView descriptionView = this.description;
        descriptionView.setText(descriptionText);
        // Percent of the capped score, held to the range 0..100; for example, 3 of 4 gives 3 / 4 *
        // 100 = 75.0.
        float progress = Math.max(Math.min((float) currentScore / achievableScore * 100.0f, 100.0f), 0.0f);
        NightmodeRoundedProgressbar progressbar = this.progressBar;
        progressbar.getClass();
        // These range checks match what the progress bar accepts; after the clamp above they do
        // not trigger for ordinary finite values.
        if (progress > 100.0f) {
            throw new IllegalArgumentException("Progress can't be more than 100");
        }
        if (progress < 0.0f) {
            throw new IllegalArgumentException("Progress can't be less than 0");
        }
        // Only a changed value is stored and animated, so re-binding the same progress does not
        // restart the animation.
        if (progressbar.percent != progress) {
            progressbar.percent = progress;
            progressbar.animateProgress();
        }
        NightmodeTextView progressTextView = this.progressText;
        progressTextView.setVisibility(View.VISIBLE);
        progressTextView.setText(currentScore + "/" + achievableScore);
        // An achieved row tints the score text with the positive progress color; otherwise null is
        // passed, so no override color is set.
        progressTextView.setOverrideTextColor(isAchieved ? Integer.valueOf(ContextCompat.getColor(progressTextView.getContext(), R.color.progressColorPositive)) : null);
    }

    public AchievementViewHolder(ViewGroup viewGroup) {
        super(inflateBinding(viewGroup));
        ViewBinding viewBinding = this.binding;
        this.icon = ((ProgressCardBinding) viewBinding).imageView;
        this.title = ((ProgressCardBinding) viewBinding).labelText;
        this.description = ((ProgressCardBinding) viewBinding).titleText;
        this.progressBar = ((ProgressCardBinding) viewBinding).progressBar;
        this.progressText = ((ProgressCardBinding) viewBinding).valueText;
    }
}
