/*
 * Drops the oldest warning from the view model's list when invoked as a Kotlin no-argument
 * function, but only while the HUD toast view is showing; the shortened list is handed back
 * through the view model's setter.
 */
package app.hud2;

import android.view.View;

import java.util.List;

import app.databinding.HudBinding;
import kotlin.Unit;
import app.report2.ReportViewModel;
import app.reportentry.ReportEntry;

import kotlin.jvm.functions.Function0;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class ClearVisibleReportsAction implements Function0 {
    public final HudBinding binding;
    public final HUDActivity activity;

    public ClearVisibleReportsAction(HudBinding binding, HUDActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Acts only while the report view is VISIBLE; otherwise the warnings are left
        // unchanged.
        if (this.binding.toast.getVisibility() == View.VISIBLE) {
            ReportViewModel viewModel = this.activity.getViewModel();
            List<ReportEntry> warnings = viewModel.getWarnings();
            // Removes the head of the list in place; on an empty list it returns null and removes
            // nothing.
            kotlin.collections.CollectionsKt.removeFirstOrNull(warnings);
            viewModel.setWarnings(warnings);
        }
        // Unit is the Kotlin equivalent of a void result, which Function0 must still return.
        return Unit.INSTANCE;
    }
}
