/*
 * Click handler that sets the alert list expand toggle to true. A StateFlow ignores a value equal
 * to its current one, so clicks while the toggle is already true notify no collectors.
 */
package map;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleOnClickListener implements View.OnClickListener {
    public final MapFragment this$0;

    public ToggleOnClickListener(MapFragment mapFragment) {
        this.this$0 = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MutableStateFlow alertItemListExpandToggle = this.this$0.getActivityViewModel().alertItemListExpandToggle;
        Boolean bool = Boolean.TRUE;
        alertItemListExpandToggle.setValue(bool);
    }
}
