package app.sheet2;

import androidx.compose.material3.SheetState;

import yb.b0_2;

import app.core.async.e0_2;

public final class HideSheetAction implements nc.a_2 {
    public final /* synthetic */ nc.a_2 $onHide;
    public final /* synthetic */ SheetState $sheetState;
    public final /* synthetic */ e0_2 $scope;

    public HideSheetAction(SheetState sheetState, nc.a_2 $onHide, e0_2 $scope) {
        this.$scope = $scope;
        this.$sheetState = sheetState;
        this.$onHide = $onHide;
    }

    @Override
    public final Object invoke() {
        // A new HideSheetLambda is built on each call from the captured sheet state and hide
        // callback, then handed to the captured scope.
        e0_2 $this$launch$iv = this.$scope;
        HideSheetLambda this_$iv = new HideSheetLambda(this.$sheetState, this.$onHide, null);
        zc.h_2.c($this$launch$iv, null, null, this_$iv, 3);
        return b0_2.a;
    }
}
