/*
 * Restart lambda for the LicensePlateList composable. It stores every argument of one call. When
 * Compose invokes it with a composer, it calls LicensePlateList again with the same plates,
 * callbacks, selected plate and flags. This lets a skipped or invalidated scope redraw without its
 * caller running again.
 */
package app.ui.licenseplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.model.LicensePlate;

public final class LicensePlateListComposable implements Function2 {
    public LicensePlateListComposable(List plates,
                                      Function1<? super LicensePlate, Unit> onSelect,
                                      Function1<? super LicensePlate, Unit> onRemove,
                                      LicensePlate selectedPlate,
                                      Function0<Unit> onAddClick,
                                      int changedFlags) {
        this.plates = plates;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.selectedPlate = selectedPlate;
        this.onAddClick = onAddClick;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Setting bit 0 forces recomposition before updateChangedFlags adjusts the stored flags;
        // for example changedFlags 0 becomes 1 before adjustment.
        int msg = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LicensePlateListKt.LicensePlateList(
                this.plates, this.onSelect, this.onRemove, this.selectedPlate, this.onAddClick, composer, msg
        );
        return Unit.INSTANCE;
    }

    /**
     * Fields are captured at construction and never change, so every restart redraws exactly what
     * the first call received.
     */
    public final List plates;
    public final Function1 onSelect;
    public final Function1 onRemove;
    public final LicensePlate selectedPlate;
    public final Function0 onAddClick;
    /**
     * The changed flags of the original call, reused on each restart.
     */
    public final int changedFlags;
}
