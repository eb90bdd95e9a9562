package app.composables2;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import nl.talririx.models.enums.SignalScreens;

/**
 * All fields are fixed at construction, so every invoke reuses the same callback, scope, sheet
 * state and visibility state.
 */
public final class BriviNoSheetAction implements nc.a_2 {
    public final nc.l_2 onScreenSelected;
    public final zc.e0_2 coroutineScope;
    public final SheetState sheetState;
    public final MutableState isSheetVisible;

    public BriviNoSheetAction(
            nc.l_2 onScreenSelected,
            zc.e0_2 coroutineScope,
            SheetState sheetState,
            MutableState isSheetVisible) {
        this.onScreenSelected = onScreenSelected;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.isSheetVisible = isSheetVisible;
    }

    @Override
    public final Object invoke() {
        // Select the border crossing screen, then launch the sheet coroutine.
        onScreenSelected.invoke(SignalScreens.BORDER_CROSSING);
        // Runs only after onScreenSelected returns, so the selection is made before the sheet work
        // starts.
        zc.h_2.c(coroutineScope, null, null,
                new SettingsWarningsBorderKt.ExpandSheetCoroutine(sheetState, isSheetVisible, null), 3);
        return yb.b0_2.a;
    }
}
