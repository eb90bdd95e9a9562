/*
 * Click handler for the border crossing entry. It first passes BORDER_CROSSING to the selection
 * callback synchronously, then launches ExpandSheetCoroutine in the given scope with the shared
 * sheet state and visibility state. The callback has therefore returned before the coroutine is
 * started.
 */
package app.composables2;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import nl.talririx.models.enums.SignalScreens;

public final class BriviNoSheetAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onScreenSelected;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final MutableState isSheetVisible;

    public BriviNoSheetAction(
            kotlin.jvm.functions.Function1 onScreenSelected,
            kotlinx.coroutines.CoroutineScope coroutineScope,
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
        // Null context and start arguments take their default values, so the coroutine runs in the
        // scope's own context and the job returned by launch is not kept.
        kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null,
                new SettingsWarningsBorderKt.ExpandSheetCoroutine(sheetState, isSheetVisible, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
