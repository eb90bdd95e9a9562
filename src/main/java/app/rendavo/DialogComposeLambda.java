/*
 * Stores every argument of one MainBottomSheetContent call and replays that call with a supplied
 * Composer when invoked. The flag words are handled apart: the first changed word gets bit 0 set
 * and is normalized, the second is only normalized, and the default mask passes through unchanged.
 */
package app.rendavo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.melsavik.MelsaVikState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogComposeLambda implements Function2 {
    public final Function0 $onStart;
    public final int $$changed;
    /**
     * Second changed-flag word; unlike the first it gets no extra bit before normalizing, so only
     * the first word has bit 0 forced.
     */
    public final int $$changed1;
    public final int $$default;
    public final boolean $checkable;
    public final boolean $dismissible;
    public final Function0 $enabled;
    public final Function0 $expanded;
    public final String $header;
    /**
     * The list is held by reference exactly as given and handed on as the items argument.
     */
    public final List $items;
    public final Function1 $onChange;
    public final Function0 $onEnd;
    public final Function1 $onItemLongPress;
    public final Function1 $onItemSelect;
    public final Function0 $onVisibilityChange;
    public final MelsaVikState $shape;
    public final boolean $showError;
    public final boolean $showErrorOnTouch;
    public final String $subtitle;
    public final Modifier $title;
    public final Function1 $value;
    public final boolean $version;

    /**
     * Parameters map to fields strictly by position, and invoke passes the fields in that same
     * order, so the nineteen content values reach MainBottomSheetContent in constructor order
     * whatever the field names say.
     */
    public DialogComposeLambda(Modifier title, boolean z, boolean z2, String str, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function1 function13, Function0 function04, Function0 function05, Function1 function14, MelsaVikState melsaVikState, List list, String str2, boolean z3, boolean z4, boolean z5, int i, int i2, int i3) {
        this.$title = title;
        this.$showError = z;
        this.$showErrorOnTouch = z2;
        this.$header = str;
        this.$value = function1;
        this.$onVisibilityChange = function0;
        this.$enabled = function02;
        this.$expanded = function03;
        this.$onItemSelect = function12;
        this.$onItemLongPress = function13;
        this.$onStart = function04;
        this.$onEnd = function05;
        this.$onChange = function14;
        this.$shape = melsaVikState;
        this.$items = list;
        this.$subtitle = str2;
        this.$checkable = z3;
        this.$dismissible = z4;
        this.$version = z5;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order is title through version, then the composer and the three flag words; any
        // reordering here must match the constructor order to keep each value in its slot.
        MainBottomSheetContentKt.MainBottomSheetContent(this.$title, this.$showError, this.$showErrorOnTouch, this.$header, this.$value, this.$onVisibilityChange, this.$enabled, this.$expanded, this.$onItemSelect, this.$onItemLongPress, this.$onStart, this.$onEnd, this.$onChange, this.$shape, this.$items, this.$subtitle, this.$checkable, this.$dismissible, this.$version, composer, updateChangedFlags, updateChangedFlags2, this.$$default);
        return Unit.INSTANCE;
    }
}
