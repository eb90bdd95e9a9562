/*
 * Keeps the HUD detail panel in step with the current report. Variant 0 casts target to the
 * activity. A null report hides the panel, while a non-null report fills in the icon and headline
 * and shows the panel if it is hidden. Both show and hide happen either instantly or by slide
 * animation, depending on useInstantTransitions. After either branch it toggles the speed layout
 * and sets the road-info opacity. Any other variant passes a Boolean to a settings view model's
 * banner flag.
 */
package app.hud2;

import android.view.View;

import app.core.coroutines.ViewUtils;
import app.databinding.DetailPanelBinding;
import app.databinding.HudBinding;
import kotlin.Unit;
import app.util3.ReportTextsKt;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.fmcore.data.model.reports.BaseReport;

import settings.SettingsViewModel;

public final class ReportPanelUpdateFunction implements Function1 {
    // Selects the behaviour: 0 updates the HUD detail panel, anything else sets the settings banner
    public final int variant;
    public final Object target;

    public ReportPanelUpdateFunction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                HUDActivity activity = (HUDActivity) target;
                BaseReport baseReport = (BaseReport) value;
                DetailPanelBinding detailPanelBinding = activity.getBinding().detailPanel;
                View rootLayout = detailPanelBinding.rootLayout;
                if (baseReport == null) {
                    // Hiding is skipped when the panel is already not VISIBLE, so a repeated null
                    // does not restart the slide-out.
                    if (rootLayout.getVisibility() == View.VISIBLE) {
                        if (activity.useInstantTransitions) {
                            rootLayout.setVisibility(View.GONE);
                        } else {
                            HudAnimations.slideOutHud(rootLayout);
                        }
                    }
                } else {
                    // Icon and headline are set for every report, including one arriving while
                    // the panel is already shown.
                    detailPanelBinding.iconImage.setImageResource(baseReport.getIcon());
                    // A confirmed report gets a subtitle built from the last location; otherwise
                    // the report title is used.
                    activity.setHeadline(activity.getViewModel().reportConfirmed
                            ? ReportTextsKt.getReportSubtitle(activity, activity.getViewModel().lastLocation, baseReport)
                            : ReportTextsKt.getReportTitle(baseReport, activity, true));
                    if (rootLayout.getVisibility() != View.VISIBLE) {
                        // The action button is hidden only when the panel is newly shown, not when
                        // one report replaces another already on screen.
                        ViewUtils.setVisible(detailPanelBinding.actionButton, false, false);
                        if (activity.useInstantTransitions) {
                            rootLayout.setVisibility(View.VISIBLE);
                        } else {
                            HudAnimations.slideInHud(rootLayout, null);
                        }
                    }
                }
                HudBinding hudBinding = activity.getBinding();
                // toggleSpeedLayout gets true only when there is no report; road-info alpha is 0.5
                // while a report is shown and 1.0 otherwise.
                activity.toggleSpeedLayout(baseReport == null);
                activity.getBinding().roadInfo.getRoot().setAlpha(baseReport != null ? 0.5f : 1.0f);
                break;
            default:
                ((SettingsViewModel) target).setBannerVisible((Boolean) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
