/*
 * Restart callback for SettingsWarningSpeedCheckContent: it holds every argument of an earlier
 * call, including the scroll state and content slot. When the composer asks for a redraw, it calls
 * the function again with the same objects. The caller's changed argument is read and dropped, so
 * only the stored flag words decide what is passed on.
 */
package app.menu.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

public final class ScrollableSettingsContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onEdit;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function0 onClose;
    public final ScrollState scrollState;
    public final kotlin.jvm.functions.Function2 content;
    public final WarningsSettingsViewModel.SpeedCheckWarningUIState style;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlagsOther;

    /**
     * Parameters and fields share one order, and the fields never change. The same ScrollState
     * object is therefore handed to each redraw, and the scroll position it carries is kept.
     */
    public ScrollableSettingsContent(Modifier modifier, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onEdit,
                              kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function1 onConfirm,
                              kotlin.jvm.functions.Function0 onClose, ScrollState scrollState, kotlin.jvm.functions.Function2 content,
                              WarningsSettingsViewModel.SpeedCheckWarningUIState style,
                              boolean enabled, int changedFlags, int changedFlagsOther) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
        this.scrollState = scrollState;
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlagsOther = changedFlagsOther;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The first flag word gets its lowest bit set before updateChangedFlags, and the second
        // does not. For example, a stored 4 goes in as 5, while the second word goes in as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlagsOther = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsOther);
        SettingsWarningsSpeedCheckKt.SettingsWarningSpeedCheckContent(this.modifier, this.onSelect, this.onEdit, this.onDelete, this.onRefresh, this.onDismiss, this.onConfirm, this.onClose, this.scrollState, this.content, this.style, this.enabled, composer, updatedFlags, updatedFlagsOther);
        return kotlin.Unit.INSTANCE;
    }
}
