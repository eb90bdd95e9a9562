/*
 * Re-runs DefaultBottomSheet with every argument captured at its first call, taking only the
 * composer from invoke and ignoring the second argument. The fields are passed by position in the
 * callee's order, so adding or reordering a parameter of DefaultBottomSheet means changing the
 * constructor, the fields and the call together. Swapping two fields of the same type, such as the
 * five long colours or the Function3 slots, still compiles but passes the wrong values.
 */
package app.ui.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import sheet.SheetStateHolder;

public final class DefaultBottomSheetUpdater implements Function2 {
    public final Modifier $modifier;
    public final Function3 $content;
    public final SheetStateHolder $sheetState;
    public final float $maxHeight;
    public final float $padding;
    public final float $bottomPadding;
    public final Function2 $header;
    public final boolean $showDragHandle;
    public final boolean $dismissible;
    public final RoundedCornerShape $shape;
    /**
     * Boxed, so null can be passed here, unlike the primitive long colours.
     */
    public final Integer $statusBarColor;
    public final Function0 $onDismiss;
    public final String $titleText;
    public final String $descriptionText;
    /**
     * Boxed like the status bar colour, so the caller may leave it null.
     */
    public final Integer $confirmButtonRes;
    public final boolean $confirmEnabled;
    public final Function2 $footer;
    public final Function3 $confirmButton;
    public final long $containerColor;
    public final long $titleColor;
    public final long $descriptionColor;
    public final long $confirmColor;
    public final long $scrimColor;
    public final Function3 $dismissButton;
    /**
     * Twenty-four parameters at three bits each need 72 bits, more than one int holds, so the
     * change information is split across three masks of up to ten parameters each.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    /**
     * Holds one bit per parameter, marking which arguments the callee should replace with its
     * defaults; all 24 parameters fit in a single int.
     */
    public final int $$default;

    public DefaultBottomSheetUpdater(Modifier modifier, Function3 content, SheetStateHolder sheetState, float maxHeight, float padding, float bottomPadding, Function2 header, boolean showDragHandle, boolean dismissible, RoundedCornerShape shape, Integer statusBarColor, Function0 onDismiss, String titleText, String descriptionText, Integer confirmButtonRes, boolean confirmEnabled, Function2 footer, Function3 confirmButton, long containerColor, long titleColor, long descriptionColor, long confirmColor, long scrimColor, Function3 dismissButton, int changed, int changed1, int changed2, int defaults) {
        this.$modifier = modifier;
        this.$content = content;
        this.$sheetState = sheetState;
        this.$maxHeight = maxHeight;
        this.$padding = padding;
        this.$bottomPadding = bottomPadding;
        this.$header = header;
        this.$showDragHandle = showDragHandle;
        this.$dismissible = dismissible;
        this.$shape = shape;
        this.$statusBarColor = statusBarColor;
        this.$onDismiss = onDismiss;
        this.$titleText = titleText;
        this.$descriptionText = descriptionText;
        this.$confirmButtonRes = confirmButtonRes;
        this.$confirmEnabled = confirmEnabled;
        this.$footer = footer;
        this.$confirmButton = confirmButton;
        this.$containerColor = containerColor;
        this.$titleColor = titleColor;
        this.$descriptionColor = descriptionColor;
        this.$confirmColor = confirmColor;
        this.$scrimColor = scrimColor;
        this.$dismissButton = dismissButton;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first mask gets bit 0, which forces the whole restarted call to execute rather
        // than skip.
        BottomSheetKt.DefaultBottomSheet(this.$modifier, this.$content, this.$sheetState, this.$maxHeight, this.$padding, this.$bottomPadding, this.$header, this.$showDragHandle, this.$dismissible, this.$shape, this.$statusBarColor, this.$onDismiss, this.$titleText, this.$descriptionText, this.$confirmButtonRes, this.$confirmEnabled, this.$footer, this.$confirmButton, this.$containerColor, this.$titleColor, this.$descriptionColor, this.$confirmColor, this.$scrimColor, this.$dismissButton, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), this.$$default);
        return Unit.INSTANCE;
    }
}
