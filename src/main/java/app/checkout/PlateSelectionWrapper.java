/*
 * Replays one LicensePlateScreensKt.LicensePlateItem call for a single plate with the stored
 * context, plate, selected flag and callback, using the composer given to invoke. Unlike the other
 * wrappers it has no default-flags value, so only the changed mask is stored and forwarded.
 */
package app.checkout;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.feature.payment.LicensePlateViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlateSelectionWrapper implements Function2 {

    public final Context context;

    public final LicensePlateViewModel.LicensePlateItem plate;
    public final boolean isSelected;
    public final Function1 onSelected;
    public final int changed;

    public PlateSelectionWrapper (Context context,
                                  LicensePlateViewModel.LicensePlateItem plate,
                                  boolean isSelected,
                                  Function1 onSelected,
                                  int changed){

        this.context = context;
        this.plate = plate;
        this.isSelected = isSelected;
        this.onSelected = onSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;

        // Sets bit 0 of changed before updateChangedFlags, so the item runs again even if its
        // inputs are unchanged.
        LicensePlateScreensKt.LicensePlateItem(
                context,
                plate,
                isSelected,
                onSelected,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );

        return Unit.INSTANCE;
    }
}
