/*
 * Click listener whose kind picks the action: 0 cancels the target as an InfoDialog, and any other
 * value calls toggleRouteOverview on the target as a MapFragment.
 */
package app.dialog4;

import android.view.View;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as the listener interface that both dialogs and fragments implement, so one field can
     * hold either; a target that does not match kind throws ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener target;

    @Override
    public void onClick(final View it) {
        switch (this.kind) {
            case 0:
                InfoDialog dialog = (InfoDialog)this.target;
                dialog.cancel();
                break;
            default:
                MapFragment fragment = (MapFragment)this.target;
                List<Pair<String, Integer>> entries = MapFragment.ENTRIES;
                fragment.toggleRouteOverview();
        }

    }

    public DispatchClickListener(final View.OnCreateContextMenuListener target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
