/*
 * Holds five snapshot-backed int states, each starting with a drawable resource id for one check
 * icon style. Compose readers of a state are recomposed when it is set to another id.
 */
package app.icons;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

@StabilityInferred(parameters = 1)
public final class CheckIconStates {
    /**
     * Each instance creates its own states, so changing one instance's ids does not affect
     * another.
     */
    public final MutableIntState strong = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_check_strong);
    public final MutableIntState weak = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_check_weak);
    public final MutableIntState regular = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_check_default);
    public final MutableIntState stroke = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_check_stroke);
    public final MutableIntState pin = SnapshotIntStateKt.mutableIntStateOf(R.drawable.ic_check_pin);
}
