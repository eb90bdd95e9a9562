/*
 * Stores every argument of one MainContent call, including six click callbacks, the license plate
 * and the display flags, and replays the call with a new Composer when invoked. Two flag words are
 * kept. changedFlags gets bit 0 set before updateChangedFlags, while defaultFlags passes through
 * updateChangedFlags as captured.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nl.talririx.parking.domain.model.LicensePlate;

public final class LicensePlateSectionContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onEditClick;
    public final Function0 onDeleteClick;
    public final Function0 onSaveClick;
    public final Function0 onCancelClick;
    public final Function0 onConfirmClick;
    public final Function0 onSelectClick;
    public final LicensePlate licensePlate;
    public final boolean isEnabled;
    public final Integer badgeCount;
    public final boolean isEditable;
    public final boolean showDivider;
    /**
     * Flag word for the replayed call; bit 0 is forced on every replay, so a captured 4 is sent as
     * 5 before the update.
     */
    public final int changedFlags;
    /**
     * Second flag word, given to MainContent as its last argument after updateChangedFlags, with
     * no bit set first.
     */
    public final int defaultFlags;

    public LicensePlateSectionContent(Modifier modifier, Function0 onEditClick, Function0 onDeleteClick, Function0 onSaveClick, Function0 onCancelClick, Function0 onConfirmClick, Function0 onSelectClick, LicensePlate licensePlate, boolean isEnabled, Integer badgeCount, boolean isEditable, boolean showDivider, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.onSaveClick = onSaveClick;
        this.onCancelClick = onCancelClick;
        this.onConfirmClick = onConfirmClick;
        this.onSelectClick = onSelectClick;
        this.licensePlate = licensePlate;
        this.isEnabled = isEnabled;
        this.badgeCount = badgeCount;
        this.isEditable = isEditable;
        this.showDivider = showDivider;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.defaultFlags;
        // The argument order must match MainContent's parameter list exactly. All six callbacks
        // are Function0, so swapping two would still compile but would wire the wrong handler to a
        // button.
        ParkingBottomSheetContentKt.MainContent(this.modifier, this.onEditClick, this.onDeleteClick, this.onSaveClick, this.onCancelClick, this.onConfirmClick, this.onSelectClick, this.licensePlate, this.isEnabled, this.badgeCount, this.isEditable, this.showDivider, (Composer) obj, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
