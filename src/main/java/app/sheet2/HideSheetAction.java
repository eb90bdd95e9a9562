/*
 * Function0 that starts hiding a sheet by launching HideSheetLambda in the captured coroutine
 * scope.
 */
package app.sheet2;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class HideSheetAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onHide;
    public final /* synthetic */ SheetState $sheetState;
    public final /* synthetic */ CoroutineScope $scope;

    public HideSheetAction(SheetState sheetState, kotlin.jvm.functions.Function0 $onHide, CoroutineScope $scope) {
        this.$scope = $scope;
        this.$sheetState = sheetState;
        this.$onHide = $onHide;
    }

    @Override
    public final Object invoke() {
        CoroutineScope $this$launch$iv = this.$scope;
        HideSheetLambda this_$iv = new HideSheetLambda(this.$sheetState, this.$onHide, null);
        // launch returns at once and its Job is dropped, so invoke finishes before the sheet hides
        // and callers cannot wait on or cancel this launch alone; cancelling the scope still stops
        // it.
        kotlinx.coroutines.BuildersKt.launch$default($this$launch$iv, null, null, this_$iv, 3, null);
        return Unit.INSTANCE;
    }
}
