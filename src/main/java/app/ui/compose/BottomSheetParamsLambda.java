/*
 * Calls NavBottomSheet again with the exact arguments of an earlier call, so a recompose scope can
 * redraw that sheet alone. The constructor snapshots all sixteen sheet arguments plus three flag
 * words. invoke ignores its integer parameter, refreshes the two changed-flag words and forwards
 * everything with the stored default mask. No field changes after construction, so every replay
 * draws the same arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.ui.sheet.SheetStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetParamsLambda implements Function2 {
    public final Modifier modifier;
    public final NavHostController navController;
    public final Function0 onBack;
    public final Function3 topBar;
    public final SheetStateHolder sheetState;
    public final float maxHeight;
    public final float minHeight;
    public final float offset;
    public final Function2 content;
    public final boolean enabled;
    public final String label;
    public final Function3 icon;
    public final long containerColor;
    public final long contentColor;
    public final boolean visible;
    public final Function3 trailing;
    /**
     * Changed-flag words from the original call. Two are kept because one int cannot carry the
     * state bits for all sixteen arguments, so the second word covers the arguments the first
     * cannot hold.
     */
    public final int changedFlags;
    public final int otherFlags;
    /**
     * Marks which arguments were left to their defaults in the original call. It is forwarded
     * unchanged, so defaults stay defaults on every replay.
     */
    public final int defaultFlags;

    public BottomSheetParamsLambda(Modifier modifier, NavHostController navController, Function0 onBack, Function3 topBar, SheetStateHolder sheetState, float maxHeight, float minHeight, float offset, Function2 content, boolean enabled, String label, Function3 icon, long containerColor, long contentColor, boolean visible, Function3 trailing, int changedFlags, int otherFlags, int defaultFlags) {
        this.modifier = modifier;
        this.navController = navController;
        this.onBack = onBack;
        this.topBar = topBar;
        this.sheetState = sheetState;
        this.maxHeight = maxHeight;
        this.minHeight = minHeight;
        this.offset = offset;
        this.content = content;
        this.enabled = enabled;
        this.label = label;
        this.icon = icon;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.visible = visible;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set on the first word only before updateChangedFlags, so stored flags 0x30
        // become 0x31. The second word is refreshed without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.otherFlags);
        // Argument order must match NavBottomSheet exactly, since every parameter after the
        // composer is positional and the flag words refer to those positions.
        BottomSheetKt.NavBottomSheet(this.modifier, this.navController, this.onBack, this.topBar, this.sheetState, this.maxHeight, this.minHeight, this.offset, this.content, this.enabled, this.label, this.icon, this.containerColor, this.contentColor, this.visible, this.trailing, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
