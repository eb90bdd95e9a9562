/*
 * Runs one of three no-argument actions picked by the kind number given at construction, casting
 * the stored target to the type each kind needs: kind 0 cancels the trip detail fragment's open
 * dialog, kind 1 drops the last entry of a navigation back stack, and any other kind runs a
 * bridge-open incident test.
 */
package tripdetail;

import android.app.Dialog;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.reports.actions.TestMeisterViewModel;

import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class DialogActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public DialogActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                final TalveRaBottomsheetContentFragment presenter = (TalveRaBottomsheetContentFragment) target;
                // Both the fragment link and its dialog may be null, and then nothing is
                // cancelled.
                if (presenter.detailFragment != null) {
                    Dialog deleteDialog = presenter.detailFragment.deleteDialog;
                    if (deleteDialog != null) {
                        deleteDialog.cancel();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                kotlin.collections.CollectionsKt.removeLast((NavBackStack) target);
                return Unit.INSTANCE;
            default:
                ((TestMeisterViewModel) target).runIncidentTest(IncidentType.BRIDGE_OPEN);
                return Unit.INSTANCE;
        }
    }
}
