/*
 * Zero-argument callback whose kind picks the action: 0 hides an EmergencyCallSheet, and any other
 * kind marks the MapFragment's fuel model as not visible. It returns Unit either way. The target
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.clicklisteners;

import kotlin.Pair;

import map.MapFragment;

import java.util.List;

import kotlin.Unit;

public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((EmergencyCallSheet) obj).hide();
                return Unit.INSTANCE;
            default: {
                MapFragment fragment = (MapFragment) obj;
                // The static read of LABELED_IDS initializes the MapFragment class before the fuel
                // model is changed.
                List<Pair<String, Integer>> list = MapFragment.LABELED_IDS;
                fragment.getFuelModel().visible = false;
                return Unit.INSTANCE;
            }
        }
    }
}
