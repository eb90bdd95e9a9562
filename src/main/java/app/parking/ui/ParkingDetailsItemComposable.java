/*
 * Restart block for parkingDefaultItem: when Compose reruns the scope, it calls invoke with the
 * composer, and the item is drawn again from the captured modifier, text, click handler, parking
 * location, number and enabled flag.
 */
package app.parking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.parking.domain.model.Parking4411Location;

public final class ParkingDetailsItemComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final Parking4411Location parkingLocation;
    public final Integer number;
    public final boolean enabled;
    public final int changed;
    /**
     * Handed back unchanged so the rerun treats the same parameters as defaulted as the first call
     * did.
     */
    public final int defaultFlags;

    public ParkingDetailsItemComposable(Modifier modifier, String str, Function0 function0, Parking4411Location parking4411Location, Integer num, boolean z, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.onClick = function0;
        this.parkingLocation = parking4411Location;
        this.number = num;
        this.enabled = z;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the changed mask is adjusted, with its low bit forced on; the defaults mask passes
        // through as first received.
        ParkingDetailsBottomSheetKt.parkingDefaultItem(this.modifier, this.text, this.onClick, this.parkingLocation, this.number, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
