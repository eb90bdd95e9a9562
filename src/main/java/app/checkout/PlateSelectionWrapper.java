package app.checkout;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.feature.payment.LicensePlateViewModel;

import functions2.l_2;
import functions2.p;

import yb.b0_2;

/**
 * Restart body for the LicensePlateItem row. It replays the row with the same context, plate,
 * selection flag and callback when its scope recomposes.
 */
public final class PlateSelectionWrapper implements p {

    public final Context context;

    public final LicensePlateViewModel.LicensePlateItem plate;
    public final boolean isSelected;
    public final l_2 onSelected;
    public final int changed;

    public PlateSelectionWrapper (Context context,
                                  LicensePlateViewModel.LicensePlateItem plate,
                                  boolean isSelected,
                                  l_2 onSelected,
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

        // changed | 1 forces the replay to run. The callee takes no defaultFlags, so only the
        // changed mask is passed.
        LicensePlateScreensKt.LicensePlateItem(
                context,
                plate,
                isSelected,
                onSelected,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1)
        );

        return b0_2.a;
    }
}
