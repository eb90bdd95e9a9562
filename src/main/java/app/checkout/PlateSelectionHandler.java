/*
 * Handles a tap on one license plate. invoke ignores its argument and reads the plate captured at
 * construction. A loading plate is ignored. Otherwise the plate's norsavex flag and the isSelected
 * value decide whether onSelected receives the plate and which snackbar text, if any, appears
 * through the context's SnackbarManager.
 */
package app.checkout;

import android.content.Context;

import androidx.compose.ui.unit.Dp;

import app.core.coroutines.ContextKt;
import app.feature.payment.LicensePlateViewModel;
import app.launcher.factory.ToastManager;

import kotlin.jvm.functions.Function1;

import rge.tech.usuarios.R;

import kotlin.Unit;

public final class PlateSelectionHandler implements Function1 {

    public final LicensePlateViewModel.LicensePlateItem plate;
    public final boolean isSelected;
    public final Function1 onSelected;
    public final Context context;

    public PlateSelectionHandler(
        Context context,
        LicensePlateViewModel.LicensePlateItem plate,
        Function1 onSelected,
        boolean isSelected
    ){

        this.plate = plate;
        this.isSelected = isSelected;
        this.onSelected = onSelected;
        this.context = context;


    }

    @Override
    public final Object invoke(Object isChecked) {

        // While the plate is loading, nothing happens: no callback and no message.
        if (!plate.isLoading()){

            // A plate with norsavexEnabled goes straight to onSelected, with no message.
            if (!plate.getNorsavexEnabled()) {

                // Without norsavex, isSelected true selects the plate and shows the added message.
                // False shows only the payment-method message and never calls onSelected.
                if (isSelected) {

                    // onSelected is invoked before the snackbar is requested.
                    onSelected.invoke(plate);


                    // The manager is fetched from the captured context on each call, and the
                    // message text is resolved from resources at that moment.
                    ToastManager.SnackbarManager.getInstance(context).show(
                            new ToastManager.AlertState(
                                    ContextKt.getString(
                                            R.string.norsavex_license_plate_added,
                                            context
                                    )
                            )
                    );
                } else {

                    ToastManager.SnackbarManager.getInstance(context).show(
                            new ToastManager.AlertState(
                                    ContextKt.getString(
                                            R.string.norsavex_license_plate_need_payment_method,
                                            context
                                    )
                            )
                    );

                }

            }
            else{

            onSelected.invoke(plate);

            }

        }
        return Unit.INSTANCE;
    }


}
