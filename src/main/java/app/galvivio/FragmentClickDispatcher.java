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
        // Id 0 expects a ManualTripDialog target; any other id expects a HudMenuBottomSheetDialog.
        // A mismatch throws ClassCastException when clicked.
        switch (i) {
            case 0:
                {
                    // ManualTripDialog opens the destination search through its navigation graph
                    // (ManualTripDialogDirections); nothing constructs this branch.
                    throw new UnsupportedOperationException("ManualTripDialog navigates to the destination search");
                }
            default:
                {
                    ((HudMenuBottomSheetDialog) obj).getScope().invoke();
                    return;
                }
        }
    }
}
