/*
 * One listener class for two click targets, with the constructor id choosing the action: id 0
 * treats the target as a ManualTripDialog and opens a new destination search sheet, while any
 * other id treats it as a HudMenuBottomSheetDialog and invokes its scope.
 */
package app.galvivio;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.report.dialog.HudMenuBottomSheetDialog;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public FragmentClickDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    Fragment fragment = (ManualTripDialog) obj;
                    DestinationBottomSheetFragment destinationBottomSheetFragment = new DestinationBottomSheetFragment();
                    // A fresh sheet is made on every click and added to the dialog's child
                    // fragment manager under the tag "EndLocationSearch".
                    destinationBottomSheetFragment.show(fragment.getChildFragmentManager(), "EndLocationSearch");
                    // The chosen destination is routed back to the dialog through a SwitchCallback
                    // built with 0.
                    destinationBottomSheetFragment.setDestinationCallback((kotlin.jvm.functions.Function1) new SwitchCallback(fragment, 0));
                    return;
                }
            // A target of any other type makes the cast throw ClassCastException.
            default:
                {
                    ((HudMenuBottomSheetDialog) obj).getScope().invoke();
                    return;
                }
        }
    }
}
