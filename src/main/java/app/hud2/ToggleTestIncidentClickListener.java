/*
 * Click handler that toggles a fixed test incident. When there is no current report, it passes a
 * new incident to clearReport, sets the plate text and opens the dialog. Otherwise it clears the
 * report, the plate text and the dialog flag.
 */
package app.hud2;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import app.report2.ReportViewModel;

import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.fmcore.data.model.reports.Incident;

public final class ToggleTestIncidentClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public ToggleTestIncidentClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportViewModel viewModel = this.activity.getViewModel();
        MutableLiveData<Boolean> dialogShown = viewModel.dialogShown;
        MutableLiveData<String> plateText = viewModel.plateText;
        if (viewModel.currentReport.getValue() == null) {
            Incident incident = new Incident();
            incident.setId("1");
            incident.setGpsPath(kotlin.collections.CollectionsKt.emptyList());
            incident.setIncidentType(Integer.valueOf(1));
            incident.setRateable(true);
            viewModel.clearReport(incident);
            // Both LiveData updates use postValue, so observers see them later on the main thread
            // rather than during this click.
            plateText.postValue("500 m");
            dialogShown.postValue(Boolean.TRUE);
            return;
        }
        viewModel.clearReport(null);
        plateText.postValue(null);
        dialogShown.postValue(Boolean.FALSE);
    }
}
