/*
 * Performs one of two UI actions chosen by kind, and target and value change type with kind. Kind
 * 0 treats them as a NavHostController and a MutableState; any other kind treats them as a
 * WarningSheetViewModel and a nullable WarningSheetState.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.sheet2.WarningSheetState;
import app.sheet2.WarningSheetViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmx.activities.main.MainActivity;

final public class NavigateUpAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public NavigateUpAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object invoke() {

        int kind = this.kind;
        Object value = this.value;
        Object target = this.target;

        switch (kind) {
            case 0: {
                // A target of the wrong type for the kind throws ClassCastException here.
                NavController navController = (NavHostController) target;
                ((MutableState) value).setValue(Boolean.FALSE);
                navController.navigateUp();
                return Unit.INSTANCE;
            }

            default: {
                WarningSheetViewModel viewModel = (WarningSheetViewModel) target;
                WarningSheetState warningSheetState = (WarningSheetState) value;
                int tagNone = MainActivity.TAG_NONE;
                // A null value falls back to WarningSheetState.Hidden, so constructing this with a
                // null value hides the warning sheet.
                WarningSheetState state = warningSheetState == null ? WarningSheetState.Hidden.INSTANCE : warningSheetState;
                viewModel.stateFlow.setValue(state);
                return Unit.INSTANCE;
            }
        }
    }
}
